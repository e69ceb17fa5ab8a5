package com.caldavo.event;

import com.caldavo.effects.ModEffects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BuggedEvents {

    /**
     * A BUGGED attacker's hit is cancelled. Half its amount is passed to the attacker's own
     * m_6469_ instead, so a 6 hit becomes 3.
     */
    @SubscribeEvent
    public static void onMeleeAttack(LivingAttackEvent event) {
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        if (!attacker.m_21023_(ModEffects.BUGGED.get())) return;

        event.setCanceled(true);

        float damage = event.getAmount() * 0.5f;
        attacker.m_6469_(
                attacker.m_269291_().m_269264_(),
                damage
        );
    }

    /**
     * A projectile from a BUGGED shooter turns into one of five animals at its position, then
     * m_146870_ is called on it and its impact is cancelled.
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        Projectile projectile = event.getProjectile();
        // Spawning needs a ServerLevel, so other levels are skipped.
        if (!(projectile.m_9236_() instanceof ServerLevel level)) return;

        if (!(projectile.m_19749_() instanceof LivingEntity shooter)) return;
        if (!shooter.m_21023_(ModEffects.BUGGED.get())) return;

        // spawn random animal
        EntityType<?>[] animals = {
                EntityType.f_20555_,
                EntityType.f_20520_,
                EntityType.f_20510_,
                EntityType.f_20557_,
                EntityType.f_20517_
        };

        // The index is bounded by animals.length, so adding a type needs no other change.
        EntityType<?> type = animals[level.f_46441_.m_188503_(animals.length)];

        Entity entity = type.m_20615_(level);
        // When creation gives null, no animal spawns, yet the projectile is still handled below.
        if (entity != null) {
            entity.m_6027_(projectile.m_20185_(), projectile.m_20186_(), projectile.m_20189_());
            level.m_7967_(entity);
        }

        projectile.m_146870_();
        event.setCanceled(true);
    }

    /**
     * For explosions caused by a BUGGED entity, every affected block is set to the default state
     * of Blocks.f_50493_, and the list is emptied so the explosion does not break them afterwards.
     */
    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        if (!(event.getExplosion().m_253049_() instanceof LivingEntity entity)) return;

        if (!entity.m_21023_(ModEffects.BUGGED.get())) return;

        event.getAffectedBlocks().forEach(pos -> {
            level.m_46597_(pos, Blocks.f_50493_.m_49966_());
        });
        event.getAffectedBlocks().clear();
    }
}
