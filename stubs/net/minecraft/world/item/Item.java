// Stand-in for Minecraft's Item: its properties and the hooks the engine calls, doing nothing by default.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.m_7981_(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public boolean isDamageable(ItemStack stack) {
        return properties.durability > 0;
    }

    public static class Properties {
        private int durability;

        /**
         * Ignored here; Minecraft sets the maximum stack size.
         */
        public Properties m_41487_(int maxStackSize) {
            return this;
        }

        /**
         * Ignored; Minecraft sets the rarity.
         */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }

        /**
         * Ignored, so no item here is edible and use, use duration and finishing never eat, unlike
         * Minecraft.
         */
        public Properties m_41489_(FoodProperties food) {
            return this;
        }

        public Properties m_41503_(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
