/*
 * Defines an item usable as a Curios curio through ICurioItem, built from whatever Properties the
 * caller passes in.
 */
package com.caldavo;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurioItem extends Item implements ICurioItem {
    public CurioItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Accepts any slot and any stack.
        return true;
    }
}
