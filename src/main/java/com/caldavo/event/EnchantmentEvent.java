/*
 * While a JEVILSTAIL curio is equipped, raises each enchantment level by one on every stack the
 * tick handler visits, and lowers them again once the curio is gone. A JevilBoost flag in each
 * stack's tag records whether the boost is applied. Because of that flag, the per-tick pass
 * changes a stack only when the curio state flips, never twice in one direction.
 */
package com.caldavo.event;

import com.caldavo.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "crossover_gadgets")
public class EnchantmentEvent {

    private static boolean hasTail(Player player) {
        return CuriosApi.getCuriosHelper()
                .findEquippedCurio(ModItems.JEVILSTAIL.get(), player)
                .isPresent();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        boolean hasTail = hasTail(player);

        // If the same stack object is reached through more than one of these sources, the flag set
        // on the first visit stops a second change.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            modifyEnchantments(stack, hasTail);
        }

        for (ItemStack stack : player.m_6168_()) {
            modifyEnchantments(stack, hasTail);
        }

        modifyEnchantments(player.m_21205_(), hasTail);
        modifyEnchantments(player.m_21206_(), hasTail);
    }

    private static void modifyEnchantments(ItemStack stack, boolean boost) {

        // Unenchanted stacks get no tag, so they still stack with fresh ones.
        if (stack.m_41619_() || !stack.m_41793_()) return;

        CompoundTag tag = stack.m_41784_();
        boolean alreadyBoosted = tag.m_128471_("JevilBoost");

        if (boost && !alreadyBoosted) {

            ListTag enchants = stack.m_41785_();

            for (int i = 0; i < enchants.size(); i++) {

                CompoundTag ench = enchants.m_128728_(i);
                int lvl = ench.m_128448_("lvl");
                // For example, lvl 3 is written back as 4; the cast to short matches the type the
                // key is stored with here.
                ench.m_128376_("lvl", (short)(lvl + 1));
            }

            tag.m_128379_("JevilBoost", true);
        }

        if (!boost && alreadyBoosted) {

            ListTag enchants = stack.m_41785_();

            for (int i = 0; i < enchants.size(); i++) {

                CompoundTag ench = enchants.m_128728_(i);
                int lvl = ench.m_128448_("lvl");
                // Math.max keeps a level of 0 from dropping to -1.
                ench.m_128376_("lvl", (short)Math.max(0, lvl - 1));
            }

            // The flag is set to false rather than removed, so the key stays on the stack
            // afterwards.
            tag.m_128379_("JevilBoost", false);
        }
    }
}
