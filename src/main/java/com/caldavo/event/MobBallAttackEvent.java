/*
 * Links pets to attacks. When a player attacks, each of that player's pets in the player's box
 * grown by 30 has the attacked entity passed to m_6710_. When a pet attacks its own owner, the
 * attack is cancelled, and onTargetChange cancels any switch of a pet's target to its owner.
 * Ownership is read from PetUtils on every call.
 */
package com.caldavo.event;

import com.caldavo.entity.PetUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MobBallAttackEvent {

    @SubscribeEvent
    public static void onPlayerAttack(LivingAttackEvent event) {

        if (event.getSource().m_7639_() instanceof Player player) {

            // Filters on the pet flag only, so other players' pets nearby are also scanned and
            // then skipped by the owner check.
            List<Mob> pets = player.m_9236_().m_6443_(
                    Mob.class,
                    player.m_20191_().m_82400_(30),
                    e -> PetUtils.isPet(e)
            );

            for (Mob pet : pets) {

                UUID owner = PetUtils.getOwner(pet);

                if (owner != null && owner.equals(player.m_20148_())) {

                    // Skips hits the player deals to themselves, so their pets are never set on
                    // them.
                    if (event.getEntity() != player) {
                        pet.m_6710_(event.getEntity());
                    }
                }
            }
        }

        // Protect player from own pet
        if (event.getSource().m_7639_() instanceof Mob mob && PetUtils.isPet(mob)) {

            // Runs on the same event as the block above; a pet's attack skips that block because a
            // Mob is not a Player.
            UUID owner = PetUtils.getOwner(mob);

            if (owner != null && event.getEntity() instanceof Player targetPlayer) {

                if (owner.equals(targetPlayer.m_20148_())) {
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {

        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!PetUtils.isPet(mob)) return;

        if (event.getNewTarget() instanceof Player player) {

            UUID owner = PetUtils.getOwner(mob);

            // m_6710_(null) is called before the cancel, so the mob is left with a null target
            // rather than its owner.
            if (owner != null && owner.equals(player.m_20148_())) {
                mob.m_6710_(null);
                event.setCanceled(true);
            }
        }
    }
}
