/*
 * Keeps a ring count in the stack's tag under rings, capped at MAX_RINGS, and shows it in the
 * tooltip as count over maximum. Every write goes through setRings, so addRings, clearRings and
 * direct calls all share the same cap.
 */
package com.caldavo.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RingBagItem extends Item {
    public static final int MAX_RINGS = 100;

    public RingBagItem(Item.Properties properties) {
        super(properties);
    }

    public static int getRings(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128451_("rings");
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            Level world,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        tooltip.add(Component.m_237115_("item.crossover_gadgets.ring_bag.tooltip1").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.ring_bag.tooltip2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Rings: " + getRings(stack) + "/" + MAX_RINGS)
                .m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, world, tooltip, flag);
    }

    public static void setRings(ItemStack stack, int amount) {
        CompoundTag tag = stack.m_41784_();
        // Only the upper bound is enforced: an amount of 150 stores 100, while a negative amount
        // is stored as given.
        tag.m_128405_("rings", Math.min(amount, MAX_RINGS));
    }

    public static void addRings(ItemStack stack, int amount) {
        // The sum is taken before the cap is applied: 95 plus 10 gives 105, which setRings stores
        // as 100.
        setRings(stack, getRings(stack) + amount);
    }

    public static boolean hasFullRings(ItemStack stack) {
        // Uses >=, so a count of exactly MAX_RINGS counts as full.
        return getRings(stack) >= MAX_RINGS;
    }

    public static void clearRings(ItemStack stack) {
        setRings(stack, 0);
    }
}
