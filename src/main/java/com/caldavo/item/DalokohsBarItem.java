/*
 * A single-stack food eaten over 40 ticks. When a player finishes eating it, they are healed by
 * 20% of their max health and given a 20% total max-health modifier, and "dalokohs_timer" in their
 * persistent data is set to 300. Food values are added and a 600-tick cooldown starts, and use is
 * refused while that cooldown runs. The modifier keeps one fixed UUID, so eating again never adds
 * a second copy.
 */
package com.caldavo.item;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DalokohsBarItem extends Item {

    /**
     * Because this UUID is constant, the modifier has the same identity on every use and in every
     * session, which is what the presence check in m_5922_ relies on.
     */
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("4f7d5b20-9b3f-4b63-9a9c-1e7b9f4b2c91");

    /**
     * MULTIPLY_TOTAL with 0.20 scales the final max health by 1.2, so 20 becomes 24.
     */
    public static final AttributeModifier HEALTH_MODIFIER = new AttributeModifier(
            HEALTH_MODIFIER_UUID,
            "dalokohs_health_boost",
            0.20D,
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    public DalokohsBarItem(Item.Properties properties) {
        // The properties passed in are not used. The item always has a stack size of 1, RARE
        // rarity, and food values of 4 nutrition and 2.0 saturation.
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.RARE)
                .m_41489_(new FoodProperties.Builder()
                        .m_38760_(4)
                        .m_38758_(2.0F)
                        .m_38767_())
        );
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 40;
    }

    @Override
    public @NotNull UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // On cooldown the use fails at once and eating never starts.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // The heal uses max health before the modifier is added, so at 20 max health the
            // player heals 4.
            float healAmount = player.m_21233_() * 0.2F;
            player.m_5634_(healAmount);

            AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);

            // Skipping the add when the modifier is already present keeps repeated eating from
            // stacking. The timer below is still reset to 300.
            if (maxHealth != null && !maxHealth.m_22109_(HEALTH_MODIFIER)) {
                maxHealth.m_22118_(HEALTH_MODIFIER);
            }

            player.getPersistentData().m_128405_("dalokohs_timer", 300);

            // These values are given directly to the player's food data, in addition to the item's
            // own food properties.
            player.m_36324_().m_38707_(4, 1.0F);

            // 30 second cooldown
            player.m_36335_().m_41524_(this, 600);
        }

        // The same stack is returned, so its count is not reduced in this method.
        return stack;
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.crossover_gadgets.dalokohs_bar.tooltip1").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.dalokohs_bar.tooltip2").m_130940_(ChatFormatting.GRAY));
    }
}
