/*
 * When a player wearing a GAME_GLOVE curio attacks a living entity on the server, the target gets
 * BUGGED for 200 ticks plus one of five random effects, and the glove then gets a cooldown of 400.
 * The cooldown check comes before any effect, so while it runs the attack proceeds with no extras.
 * The cooldown is set whichever case ran, including a chicken case where creation returned null.
 */
package com.caldavo.event;

import com.caldavo.ModItems;
import com.caldavo.effects.ModEffects;

import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber
public class GameGloveEvent {

    /**
     * One generator shared by all players; nextInt(5) yields 0 to 4, one value per switch case.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {

        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        LivingEntity target = event.getEntity();

        // Only a ServerLevel carries on, so spawning and particle sending never run on the client
        // side.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // Check if glove is equipped
        boolean hasGlove = CuriosApi.getCuriosHelper()
                .findEquippedCurio(ModItems.GAME_GLOVE.get(), player)
                .isPresent();

        if (!hasGlove) return;

        // Cooldown check
        if (player.m_36335_().m_41519_(ModItems.GAME_GLOVE.get())) return;

        // Apply Bugged
        target.m_7292_(new MobEffectInstance(ModEffects.BUGGED.get(), 200, 0));

        // Random weird effect (5 options)
        int effect = RANDOM.nextInt(5);

        switch (effect) {

            case 0 -> {
                // Null-checked because m_20615_ may return no entity, in which case nothing
                // spawns.
                var chicken = EntityType.f_20555_.m_20615_(level);
                if (chicken != null) {
                    chicken.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                    level.m_7967_(chicken);
                }
            }

            case 1 -> {
                target.m_20256_(target.m_20184_().m_82520_(0, 1.5, 0));
            }

            case 2 -> {
                for (int i = 0; i < 20; i++) {
                    // Twenty calls of one particle each, placed 1 above the target's y, with 0.3
                    // spread on each axis and speed 0.
                    level.m_8767_(ParticleTypes.f_123748_,
                            target.m_20185_(),
                            target.m_20186_() + 1,
                            target.m_20189_(),
                            1,
                            0.3, 0.3, 0.3,
                            0);
                }
            }

            case 3 -> {
                target.m_20254_(5);
            }

            case 4 -> {
                // dx and dz run from the player to the target; for a target 2 blocks further along
                // x, m_5997_ receives (1.6, 0.5, 0).
                double dx = target.m_20185_() - player.m_20185_();
                double dz = target.m_20189_() - player.m_20189_();
                target.m_5997_(dx * 0.8, 0.5, dz * 0.8);
            }
        }

        //set cooldown
        player.m_36335_().m_41524_(ModItems.GAME_GLOVE.get(), 400);
    }
}
