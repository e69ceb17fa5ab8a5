// Stand-in for Curios' ICurioItem: an item that decides whether it may be worn in a slot.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {

    boolean canEquip(SlotContext slotContext, ItemStack stack);
}
