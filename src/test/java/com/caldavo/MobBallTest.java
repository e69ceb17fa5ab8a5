/*
 * Exercises the mob ball: catching a mob into the held stack's tag, releasing it as a pet owned by
 * the player, owner-only recapture, and pet behavior toward its owner and the owner's targets.
 * capture and pet drive the ball through player.interactOn and useItem, waiting out the 60-tick
 * cooldown between tries. The ball stack is put into slot 0 by hold each time a test instance is
 * built.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class MobBallTest extends ModTest {
    private final ItemStack ball = hold(ModItems.MOB_BALL);

    /** Tries to catch the mob until it is caught or the tries run out, letting the cooldown pass between them. */
    private boolean capture(LivingEntity mob, int tries) {
        // The loop stops as soon as the ball is full, so tries is only an upper bound. Every
        // attempt must leave exactly 60 ticks of cooldown, which is asserted before those ticks
        // are waited out.
        for (int i = 0; i < tries && !full(); i++) {
            player.interactOn(mob, InteractionHand.MAIN_HAND);
            assertEquals(60, player.m_36335_().remaining(ModItems.MOB_BALL.get()));
            tick(60);
        }
        return full();
    }

    private boolean full() {
        // A stack with no tag counts as empty; otherwise its HasMob entry decides.
        return ball.m_41783_() != null && ball.m_41783_().m_128471_("HasMob");
    }

    /** Catches a cow and lets it out again, at the player, as the player's pet. */
    private Mob pet() {
        assertTrue(capture(spawn(EntityType.f_20557_, 0, 0, 1), 60));
        player.useItem(InteractionHand.MAIN_HAND);
        // The released mob is taken to be the last entity added to the level, so nothing else may
        // spawn between useItem and this read.
        return (Mob) level.entities.get(level.entities.size() - 1);
    }

    @Test
    void ballCatchesAMobAndReleasesItAsAPet() {
        // Another player is never caught, even after 10 tries.
        assertFalse(capture(spawn(new ServerPlayer(level), 0, 0, 1), 10));
        Mob cow = spawn(EntityType.f_20557_, 0, 0, 1);
        assertTrue(capture(cow, 60));
        // After a catch, the tag's CapturedMob compound carries the id minecraft:cow, the cow
        // reports m_213877_ as true, and the tooltip names the mob.
        assertEquals("minecraft:cow", ball.m_41783_().m_128469_("CapturedMob").m_128461_("id"));
        assertTrue(cow.m_213877_());
        assertTrue(ball.getTooltipLines(player, TooltipFlag.NORMAL).stream()
                .anyMatch(line -> line.getString().equals("Mob: minecraft:cow")));
        Mob other = spawn(EntityType.f_20557_, 0, 0, 1);
        // A full ball refuses a second mob with FAIL.
        assertEquals(InteractionResult.FAIL, player.interactOn(other, InteractionHand.MAIN_HAND));

        // The player is moved to x 5 first, and the released pet must appear at x 5 too.
        player.m_6027_(5, 0, 5);
        player.useItem(InteractionHand.MAIN_HAND);
        Mob pet = (Mob) level.entities.get(level.entities.size() - 1);
        // The pet is a new entity of the same type, with the player's UUID under MobBallOwner and
        // persistence required. The ball is empty again and carries a fresh 60-tick cooldown.
        assertNotSame(cow, pet);
        assertSame(EntityType.f_20557_, pet.m_6095_());
        assertEquals(5, pet.m_20185_());
        assertEquals(player.m_20148_(), pet.getPersistentData().m_128342_("MobBallOwner"));
        assertTrue(pet.isPersistenceRequired());
        assertFalse(full());
        assertEquals(60, player.m_36335_().remaining(ModItems.MOB_BALL.get()));
    }

    @Test
    void ownersCatchTheirPetsAtOnceAndNobodyElseEver() {
        // The warden is marked as another player's pet through the same MobBallOwner and
        // MobBallPet keys the ball writes, and ten tries fail. Switching the owner to this player
        // then lets a single try succeed.
        Mob warden = spawn(EntityType.f_217015_, 0, 0, 1);
        ServerPlayer other = spawn(new ServerPlayer(level), 0, 0, 0);
        CompoundTag data = warden.getPersistentData();
        data.m_128362_("MobBallOwner", other.m_20148_());
        data.m_128379_("MobBallPet", true);
        assertFalse(capture(warden, 10));
        data.m_128362_("MobBallOwner", player.m_20148_());
        assertTrue(capture(warden, 1));
    }

    @Test
    void petsSpareTheirOwnerAndJoinTheirFights() {
        // The pet's attack on its owner leaves the player at 20 and its attempt to target the
        // owner is refused. Once the owner hits a zombie, the pet takes that zombie as its target.
        Mob pet = pet();
        pet.m_7327_(player);
        assertEquals(20, player.m_21223_());
        pet.m_6710_(player);
        assertNull(pet.m_5448_());
        Monster zombie = sturdy(EntityType.f_20501_, 3, 0, 0);
        player.m_5706_(zombie);
        assertSame(zombie, pet.m_5448_());
    }

    @Test
    void petsComeBackToTheirOwner() {
        // Three pets at x 25, 10 and 3 are each handled differently after one tick. The far one is
        // brought back to x 0, the middle one is given the player as destination at speed 1.2, and
        // the near one gets no destination.
        Mob far = pet();
        Mob away = pet();
        Mob near = pet();
        far.m_6027_(25, 0, 0);
        away.m_6027_(10, 0, 0);
        near.m_6027_(3, 0, 0);
        tick(1);
        assertEquals(0, far.m_20185_());
        assertSame(player, away.m_21573_().destination);
        assertEquals(1.2, away.m_21573_().speed);
        assertNull(near.m_21573_().destination);
    }
}
