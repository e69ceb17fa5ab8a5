/*
 * Runs a per-player countdown stored as dalokohs_timer in persistent data and removes
 * DalokohsBarItem.HEALTH_MODIFIER from the f_22276_ attribute when it reaches zero. The key is
 * dropped on any tick where the modifier is absent, so a countdown only persists while the
 * modifier is applied.
 */
package com.caldavo.event;

import com.caldavo.item.DalokohsBarItem;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crossover_gadgets")
public class DalokohsBarHandler {

    /**
     * Counts down in END only, so the timer drops by 1 per tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;

        AttributeInstance maxHealth =
                player.m_21051_(Attributes.f_22276_);

        // No modifier means no active bonus, so any leftover timer is discarded.
        if (maxHealth == null || !maxHealth.m_22109_(DalokohsBarItem.HEALTH_MODIFIER)) {
            player.getPersistentData().m_128473_("dalokohs_timer");
            return;
        }

        // A value of 0 or less skips the countdown and leaves the modifier in place.
        int timer = player.getPersistentData().m_128451_("dalokohs_timer");

        if (timer > 0) {

            timer--;
            player.getPersistentData().m_128405_("dalokohs_timer", timer);

            // For example, a timer of 1 drops to 0 here and the modifier is removed on this same
            // tick; on the next tick the early return clears the key.
            if (timer == 0) {
                if (maxHealth.m_22109_(DalokohsBarItem.HEALTH_MODIFIER)) {
                    maxHealth.m_22130_(DalokohsBarItem.HEALTH_MODIFIER);
                }
            }
        }
    }
}
