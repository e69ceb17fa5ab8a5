// Stand-in for Minecraft's registries: entries by id, in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    /** Every registry by its name, as the host holds them. */
    public static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();

    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(String name) {
        return (Registry<T>) ALL.computeIfAbsent(new ResourceLocation(name), n -> new Registry<>());
    }

    /**
     * An id registered again silently replaces its entry here, while Minecraft refuses writes to
     * frozen registries.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    public T m_7745_(ResourceLocation id) {
        return byId.get(id);
    }

    public Map<ResourceLocation, T> entries() {
        return byId;
    }
}
