/*
 * On each server-side player tick, scans a box grown by 40 around the player for that player's
 * pets and keeps them close. A pet further than 20 away is placed at the player's coordinates. One
 * further than 4 gets m_5624_ on its m_21573_ with the player and 1.2.
 */
package com.caldavo.event;

import com.caldavo.entity.PetUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PetFollowEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        Player player = event.player;

        if (player.m_9236_().f_46443_) return;

        List<Mob> pets = player.m_9236_().m_6443_(
                Mob.class,
                player.m_20191_().m_82400_(40),
                e -> PetUtils.isPet(e)
        );

        for (Mob pet : pets) {

            UUID owner = PetUtils.getOwner(pet);

            if (owner == null || !owner.equals(player.m_20148_()))
                continue;

            // For example, a pet at 25 is moved to the player, one at 10 only follows, and one at
            // 3 is left alone.
            double distance = pet.m_20270_(player);

            // Teleport if too far
            if (distance > 20) {
                pet.m_6021_(player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_());
                // continue skips the follow step, since the pet now stands at the player's
                // position.
                continue;
            }

            // Follow player
            if (distance > 4) {
                pet.m_21573_().m_5624_(player, 1.2);
            }
        }
    }
}
