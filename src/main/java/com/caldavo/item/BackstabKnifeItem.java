/*
 * A sword that never takes damage and, on a hit from behind, deals an extra 20 damage and then
 * goes on a 600-tick cooldown. isBehind decides "behind" from the target's facing and the
 * direction to the attacker, in three dimensions. getTarget is a separate static helper that casts
 * a ray of up to 4 blocks along the player's look direction and returns the first living entity it
 * hits.
 */
package com.caldavo.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class BackstabKnifeItem extends SwordItem {

    /**
     * Returns the living entity that the player looks at within 4 blocks, otherwise null.
     */
    public static LivingEntity getTarget(Player player) {
        Vec3 eye = player.m_146892_();
        Vec3 reach = player.m_20154_().m_82490_(4.0);
        HitResult hit = ProjectileUtil.m_37287_(player, eye, eye.m_82549_(reach),
                player.m_20191_().m_82369_(reach).m_82400_(1.0), entity -> entity instanceof LivingEntity, 16.0);
        if (hit instanceof EntityHitResult entityHit) {
            if (entityHit.m_82443_() instanceof LivingEntity living) {
                return living;
            }
        }
        return null;
    }


    public BackstabKnifeItem(Item.Properties properties) {
        // The properties passed in are not used. A new set is built with a stack size of 1,
        // durability 0 and RARE rarity, on the diamond tier with an attack bonus of 1 and a speed
        // of -2.4.
        super(Tiers.DIAMOND, 1, -2.4F, new Item.Properties().m_41487_(1).m_41503_(0).m_41497_(Rarity.RARE));
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.crossover_gadgets.backstab_knife.tooltip1").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.backstab_knife.tooltip2").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean isDamageable(@NotNull ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            // On cooldown the hit still lands as a normal sword hit, but without the bonus.
            if (player.m_36335_().m_41519_(this)) return true;
            if (isBehind(player, target)) {
                // Deals 20 extra damage, then starts a 600 tick (30 second) cooldown. The main hit's
                // immunity is reset first, so it does not cut the 20.
                target.f_19802_ = 0;
                target.m_6469_(player.m_269291_().m_269075_(player), 20.0F);

                player.m_36335_().m_41524_(this, 600);

            }
        }

        // Returning true in every case, including on cooldown, keeps the normal hit outcome.
        return true;
    }

    public static boolean isBehind(Player player, LivingEntity target) {

        // Both vectors are normalized, so their dot product is the cosine of the angle between
        // them.
        Vec3 targetLook = target.m_20154_().m_82541_();

        Vec3 directionToPlayer = player.m_20182_()
                .m_82546_(target.m_20182_())
                .m_82541_();

        // A player straight behind the target gives -1, which counts as behind. A player directly
        // to the side gives 0, and one in front gives 1, so neither counts. Height differences
        // also shift the value, because y is included.
        double dot = targetLook.m_82526_(directionToPlayer);

        // < -0.5 means player roughly directly behind (~120 degrees cone)
        return dot < -0.5;
    }
}
