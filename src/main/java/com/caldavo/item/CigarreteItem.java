/*
 * An item used over 32 ticks with the bow pose. When a player finishes using it, they get a
 * 300-tick effect at level 0 with both boolean flags false, and the item goes on a 20-tick
 * cooldown. The stack is returned unchanged, so nothing is used up. The tooltip adds two
 * translated lines below those from super.
 */
package com.caldavo.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class CigarreteItem extends Item {

    public CigarreteItem(Item.Properties props) {
        super(props);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Use lasts 32 ticks before m_5922_ runs.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Use starts without checking the cooldown here, unlike DalokohsBarItem.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Any entity other than a player finishes the use with no effect and no cooldown.
        if (entity instanceof Player player) {

            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 0, false, false));

            // 1 second cooldown
            player.m_36335_().m_41524_(this, 20);

        }

        // The same stack is returned, so its count never drops here.
        return stack;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.crossover_gadgets.cigarette.tooltip1").m_130940_(ChatFormatting.DARK_GREEN));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.cigarette.tooltip2").m_130940_(ChatFormatting.GRAY));
    }
}
