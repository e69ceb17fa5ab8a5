/*
 * Defines a harmful mob effect whose m_6742_ calls m_146917_(200) on the entity and deals damage
 * that grows with the amplifier. On a server level it then sets up to 4 + amplifier nearby
 * positions to one of two blocks.
 */
package com.caldavo.effects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SnowgraveEffect extends MobEffect {

    public SnowgraveEffect() {
        super(MobEffectCategory.HARMFUL, 0x9FDFFF);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // For example, a duration of 40 gives true and 39 gives false.
        return duration % 20 == 0; // каждые 1 секунды (20 тиков)
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Устанавливаем время заморозки
        entity.m_146917_(200);
        // The amount is amplifier + 1, so amplifier 0 deals 1 and amplifier 2 deals 3; this call
        // and the one above run before the server check, on any level.
        entity.m_6469_(entity.m_269291_().m_269109_(), amplifier + 1);

        // Получаем мир
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) return;
        RandomSource random = serverLevel.f_46441_;
        BlockPos center = entity.m_20183_();

        // Генерация блоков под сущностью
        for (int i = 0; i < 4 + amplifier; i++) {
            BlockPos pos = new BlockPos(
                    center.m_123341_() + random.m_188503_(5) - 2,
                    center.m_123342_() - 1,
                    center.m_123343_() + random.m_188503_(5) - 2
            );

            BlockState current = serverLevel.m_8055_(pos);
            // Positions that fail m_60795_ keep their block, and the random picks can hit the same
            // spot twice, so fewer blocks than attempts may change.
            if (current.m_60795_()) {
                // Случайно выбираем один из двух блоков
                if (random.m_188499_()) {
                    serverLevel.m_46597_(pos, Blocks.f_50125_.m_49966_());
                } else {
                    serverLevel.m_46597_(pos, Blocks.f_50354_.m_49966_());
                }
            }
        }
    }

}
