// Stand-in for the Curios API: a curios inventory per entity, whose slots are the ones the mods' data gives its kind, each taking the items its tag lists.
package top.theillusivec4.curios.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static ICuriosHelper getCuriosHelper() {
        return (item, entity) -> getCuriosInventory(entity).flatMap(inventory -> inventory.findFirstCurio(item));
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // This stub creates an inventory for any entity on the first call, while Curios gives an
        // empty Optional for an entity it has given no curios inventory.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, Inventory::new));
    }

    private static boolean fits(SlotContext slot, ItemStack stack) {
        String kind = BuiltInRegistries.f_256780_.m_7981_(slot.entity().m_6095_()).path();
        String item = ForgeRegistries.ITEMS.m_7981_(stack.m_41720_()).toString();
        return FMLModContainer.resources("data/*/curios/entities/*.json").stream()
                .anyMatch(data -> lists(data, "entities", kind) && lists(data, "slots", slot.identifier()))
                && FMLModContainer.resources("data/curios/tags/items/" + slot.identifier() + ".json").stream()
                .anyMatch(tag -> lists(tag, "values", item))
                && (!(stack.m_41720_() instanceof ICurioItem curio) || curio.canEquip(slot, stack));
    }

    private static boolean lists(JsonObject data, String key, String value) {
        return data.has(key) && data.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    private record Inventory(LivingEntity entity, Map<SlotContext, ItemStack> stacks) implements ICuriosItemHandler {

        Inventory(LivingEntity entity) {
            this(entity, new LinkedHashMap<>());
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Item item) {
            return stacks.entrySet().stream().filter(e -> !e.getValue().m_41619_() && e.getValue().m_41720_() == item)
                    .map(e -> new SlotResult(e.getKey(), e.getValue())).findFirst();
        }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            SlotContext slot = new SlotContext(identifier, entity, index);
            if (stack.m_41619_() || fits(slot, stack)) {
                stacks.put(slot, stack);
            }
        }
    }
}
