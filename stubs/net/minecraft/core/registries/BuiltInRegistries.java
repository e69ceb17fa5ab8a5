// Stand-in for Minecraft's BuiltInRegistries: the entity types.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = Registry.of("entity_type");
}
