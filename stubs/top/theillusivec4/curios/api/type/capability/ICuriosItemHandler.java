// Stand-in for Curios' ICuriosItemHandler: an entity's worn curios.
package top.theillusivec4.curios.api.type.capability;

import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {

    Optional<SlotResult> findFirstCurio(Item item);

    /** Puts the stack in the slot when the slot takes it; an empty stack takes off what is there. */
    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
