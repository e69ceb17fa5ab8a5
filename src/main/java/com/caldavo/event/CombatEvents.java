/*
 * Passes every player attack on a LivingEntity target to GunslingerItem.onPunch. Targets of any
 * other type return early, and the event itself is never cancelled or changed here.
 */
package com.caldavo.event;

import com.caldavo.item.GunslingerItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crossover_gadgets")
public class CombatEvents {

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {

        Player player = event.getEntity();

        if (!(event.getTarget() instanceof LivingEntity target)) return;

        GunslingerItem.onPunch(player, target);
    }
}
