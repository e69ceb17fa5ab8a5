/*
 * When a player attacks a living entity on the server while wearing the thorn ring curio, and the
 * ring is not on cooldown, the target gets the snowgrave effect for 200 ticks and the air spaces
 * around it are filled with one block type. The ring then goes on a 400-tick cooldown. The
 * cooldown is checked before anything changes and is set only at the end, so one ring triggers at
 * most once per 400 ticks.
 */
package com.caldavo.event;

import com.caldavo.ModItems;
import com.caldavo.effects.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber
public class ThornRingEvent {

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {

        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        // Only a ServerLevel gets past this point, so on the client the effect, the block writes
        // and the cooldown never happen.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        LivingEntity target = event.getEntity();

        boolean hasRing =
                CuriosApi.getCuriosHelper()
                        .findEquippedCurio(ModItems.THORN_RING.get(), player)
                        .isPresent();

        if (!hasRing) return;

        if (player.m_36335_().m_41519_(ModItems.THORN_RING.get()))
            return;

        // apply snowgrave
        target.m_7292_(new MobEffectInstance(ModEffects.SNOWGRAVE.get(), 200, 0));

        // fill the air blocks around the target
        BlockPos center = target.m_20183_();

        // The box spans x and z from -1 to 1 and y from -1 to 2 around the target's block
        // position. That is 3 by 4 by 3, or 36 positions, and it includes the target's own block
        // and the one below it. Only positions that test as air are replaced, so existing blocks
        // stay.
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 2; y++)
                for (int z = -1; z <= 1; z++) {

                    BlockPos pos = center.m_7918_(x, y, z);

                    if (level.m_8055_(pos).m_60795_()) {
                        level.m_46597_(pos, Blocks.f_50126_.m_49966_());
                    }
                }

        // The cooldown is tied to the ring item itself, so wearing a second ring does not bypass
        // it.
        player.m_36335_().m_41524_(ModItems.THORN_RING.get(), 400);
    }
}
