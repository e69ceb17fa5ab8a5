/*
 * Covers the thorn ring with its snowgrave effect, and the game glove with its bugged effect. Ring
 * and glove fire when the wearing player hits a target (m_5706_), apply their effect and start a
 * 400-tick cooldown, so a second hit right after does nothing. The remaining tests apply the
 * effects directly and check each consequence. These are periodic damage with freezing nearby,
 * reversed movement input, self-harm, arrows turning into animals, and explosions leaving dirt.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldavo.effects.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.level.ExplosionEvent;

import org.junit.jupiter.api.Test;

class ThornRingAndGameGloveTest extends ModTest {

    /**
     * Counts entities of one type in the level; it detects the spawned-entity outcome of the
     * glove.
     */
    private long count(EntityType<?> type) {
        return level.entities.stream().filter(e -> e.m_6095_() == type).count();
    }

    @Test
    void thornRingFreezesTheTargetInIceThenCoolsDown() {
        wear("ring", ModItems.THORN_RING);
        // The zombie stands in block 0,64,2, and one f_50493_ block is placed at 1,63,3 inside the
        // 3 by 4 by 3 box x -1..1, y 63..66, z 1..3. The hit must fill every other cell of that
        // box with f_50126_ while keeping the placed block, and must leave 0,67,2 empty.
        Monster zombie = sturdy(EntityType.f_20501_, 0.5, 64, 2.5);
        BlockPos solid = new BlockPos(1, 63, 3);
        level.m_46597_(solid, Blocks.f_50493_.m_49966_());
        player.m_5706_(zombie);
        assertEquals(200, zombie.m_21124_(ModEffects.SNOWGRAVE.get()).m_19557_());
        for (int x = -1; x <= 1; x++) {
            for (int y = 63; y <= 66; y++) {
                for (int z = 1; z <= 3; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    assertSame(pos.equals(solid) ? Blocks.f_50493_ : Blocks.f_50126_, level.m_8055_(pos).block());
                }
            }
        }
        assertTrue(level.m_8055_(new BlockPos(0, 67, 2)).m_60795_());
        assertEquals(400, player.m_36335_().remaining(ModItems.THORN_RING.get()));

        // During the ring's cooldown, a second target gets neither the effect nor any block at its
        // position.
        Monster second = sturdy(EntityType.f_20501_, 10.5, 64, 10.5);
        player.m_5706_(second);
        assertFalse(second.m_21023_(ModEffects.SNOWGRAVE.get()));
        assertTrue(level.m_8055_(new BlockPos(10, 64, 10)).m_60795_());
    }

    @Test
    void snowgraveFreezesAndHurtsEvery20Ticks() {
        Monster zombie = sturdy(EntityType.f_20501_, 0, 10, 0);
        // Damage comes first on the first tick, taking the 100 set by sturdy down to 98, and then
        // only after 20 more ticks (still 98 after 19, then 96).
        zombie.m_7292_(new MobEffectInstance(ModEffects.SNOWGRAVE.get(), 200, 1));
        tick(1);
        assertEquals(98, zombie.m_21223_());
        assertEquals(200, zombie.m_146888_());
        // Only the three listed blocks may appear in the 5 by 5 layer at y 9, just below the
        // zombie. The number of cells where m_60795_ is false may be anywhere from 1 to 5 rather
        // than an exact pattern.
        long frozen = 0;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                BlockState state = level.m_8055_(new BlockPos(x, 9, z));
                assertTrue(Set.of(Blocks.f_50016_, Blocks.f_50125_, Blocks.f_50354_).contains(state.block()));
                frozen += state.m_60795_() ? 0 : 1;
            }
        }
        assertTrue(frozen >= 1 && frozen <= 5, "blocks " + frozen);
        tick(19);
        assertEquals(98, zombie.m_21223_());
        tick(1);
        assertEquals(96, zombie.m_21223_());
        // After 201 ticks in all the effect has ended at 80. That is ten hits of 2, at ticks 1, 21
        // and so on up to 181.
        tick(180);
        assertFalse(zombie.m_21023_(ModEffects.SNOWGRAVE.get()));
        assertEquals(80, zombie.m_21223_());
    }

    @Test
    void gameGloveBugsTheTargetWithOneOfFiveOutcomes() {
        wear("hands", ModItems.GAME_GLOVE);
        Monster zombie = sturdy(EntityType.f_20501_, 2, 0, 0);
        player.m_5706_(zombie);
        assertTrue(zombie.m_21023_(ModEffects.BUGGED.get()));
        // Exactly one of five outcomes must show: one f_20555_ entity, vertical motion 1.5, 20
        // particles, m_20094_ at 100, or motion 1.6 in x with 0.5 in y. The boolean list is
        // printed on failure.
        double[] motion = {zombie.m_20184_().f_82479_, zombie.m_20184_().f_82480_};
        List<Boolean> outcomes = List.of(count(EntityType.f_20555_) == 1, motion[1] == 1.5,
                level.particles.size() == 20, zombie.m_20094_() == 100, motion[0] == 1.6 && motion[1] == 0.5);
        assertEquals(1, outcomes.stream().filter(b -> b).count(), outcomes.toString());
        assertEquals(400, player.m_36335_().remaining(ModItems.GAME_GLOVE.get()));

        // A hit during the 400-tick cooldown and a hit by a player without the glove both leave
        // the target free of the effect.
        Monster second = sturdy(EntityType.f_20501_, 2, 0, 0);
        player.m_5706_(second);
        assertFalse(second.m_21023_(ModEffects.BUGGED.get()));
        ServerPlayer bare = spawn(new ServerPlayer(level), 0, 0, 0);
        bare.m_5706_(second);
        assertFalse(second.m_21023_(ModEffects.BUGGED.get()));
    }

    @Test
    void buggedPlayerMovesBackwards() {
        // The local player becomes the client's player. With both input fields at 1, a client
        // m_91398_ leaves them alone; once the player is bugged, the next one flips both fields to
        // -1.
        LocalPlayer local = spawn(new LocalPlayer(new ClientLevel()), 0, 0, 0);
        Minecraft.m_91087_().f_91074_ = local;
        local.input.f_108567_ = 1;
        local.input.f_108566_ = 1;
        Minecraft.m_91087_().m_91398_();
        assertEquals(1, local.input.f_108567_);
        local.m_7292_(new MobEffectInstance(ModEffects.BUGGED.get(), 200, 0));
        Minecraft.m_91087_().m_91398_();
        assertEquals(-1, local.input.f_108567_);
        assertEquals(-1, local.input.f_108566_);
    }

    @Test
    void buggedAttackerHurtsItselfByHalf() {
        Monster zombie = sturdy(EntityType.f_20501_, 0, 0, 1);
        // The attack value is set to 6 before the bugged hit. The target keeps all 100 and the
        // attacker drops from 20 to 17, losing half of 6.
        player.m_21051_(Attributes.f_22281_).m_22100_(6);
        player.m_7292_(new MobEffectInstance(ModEffects.BUGGED.get(), 200, 0));
        player.m_5706_(zombie);
        assertEquals(100, zombie.m_21223_());
        assertEquals(17, player.m_21223_());
    }

    @Test
    void buggedShootersArrowTurnsIntoAnAnimal() {
        // Posting the impact event for an arrow owned by a bugged skeleton removes the arrow. It
        // leaves exactly one animal of the five listed types, at the arrow's x 3 and z 4.
        Monster skeleton = spawn(EntityType.f_20524_, 0, 0, 0);
        skeleton.m_7292_(new MobEffectInstance(ModEffects.BUGGED.get(), 200, 0));
        Projectile arrow = spawn(EntityType.f_20548_, 3, 0, 4);
        arrow.setOwner(skeleton);
        MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(arrow));
        assertTrue(arrow.m_213877_());
        List<Entity> animals = level.entities.stream().filter(e -> List.of(EntityType.f_20555_, EntityType.f_20520_,
                EntityType.f_20510_, EntityType.f_20557_, EntityType.f_20517_).contains(e.m_6095_())).toList();
        assertEquals(1, animals.size());
        assertEquals(3, animals.get(0).m_20185_());
        assertEquals(4, animals.get(0).m_20189_());
    }

    @Test
    void buggedExplosionLeavesDirt() {
        // Without the effect, detonation clears the blown positions. With the effect on the
        // explosion's source, each position becomes f_50493_ and the explosion's list ends up
        // empty, which the mutable ArrayList copy allows where List.of would not.
        Monster zombie = spawn(EntityType.f_20501_, 0, 0, 0);
        List<BlockPos> blown = List.of(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, new Explosion(zombie, blown)));
        assertTrue(level.m_8055_(blown.get(0)).m_60795_());
        zombie.m_7292_(new MobEffectInstance(ModEffects.BUGGED.get(), 200, 0));
        Explosion explosion = new Explosion(zombie, new ArrayList<>(blown));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, explosion));
        for (BlockPos pos : blown) {
            assertSame(Blocks.f_50493_, level.m_8055_(pos).block());
        }
        assertTrue(explosion.getToBlow().isEmpty());
    }
}
