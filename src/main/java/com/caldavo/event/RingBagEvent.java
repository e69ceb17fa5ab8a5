/*
 * Charges each RING_BAG in the player's f_35974_ list with one ring every 30 ticks until it is
 * full, and spends a full bag to stop that player's death. On death, the first full bag found
 * cancels the event and calls m_21153_(1F). It then applies three effects, empties the bag, sends
 * entity event 35 and plays EXTRA_LIFE.
 */
package com.caldavo.event;

import com.caldavo.ModItems;
import com.caldavo.ModSounds;
import com.caldavo.item.RingBagItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RingBagEvent {

    /**
     * Spacing tested against the player's f_19797_ counter, so charging happens when it reads 0,
     * 30, 60 and so on.
     */
    private static final int RING_INTERVAL = 30;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        // The END phase check above keeps this test to one pass per tick.
        if (player.f_19797_ % RING_INTERVAL != 0) return;

        for (ItemStack stack : player.m_150109_().f_35974_) {

            if (stack.m_41720_() == ModItems.RING_BAG.get()) {

                // hasFullRings stops charging at the bag's limit; several bags in the list each
                // gain one ring on the same tick.
                if (!RingBagItem.hasFullRings(stack)) {
                    RingBagItem.addRings(stack, 1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {

        if (!(event.getEntity() instanceof Player player)) return;

        for (ItemStack stack : player.m_150109_().f_35974_) {

            if (stack.m_41720_() == ModItems.RING_BAG.get()) {

                if (RingBagItem.hasFullRings(stack)) {

                    // Cancel death
                    event.setCanceled(true);

                    // Restore health
                    player.m_21153_(1F);

                    // Add effects
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1)); // Regen
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1)); // Absorption
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0)); // Fire resistance

                    // Clear rings
                    RingBagItem.clearRings(stack);

                    // Play animation
                    player.m_9236_().m_7605_(player, (byte) 35);

                    player.m_5496_(ModSounds.EXTRA_LIFE.get(), 1.0F, 1.0F);

                    // Without break, a second full bag would also be emptied for the same death.
                    break;
                }
            }
        }
    }
}
