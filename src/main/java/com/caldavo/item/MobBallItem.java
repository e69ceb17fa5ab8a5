/*
 * Stores one living entity's saved data in the item stack's tag and later spawns it back as an
 * owned pet. The entity-targeted handler rolls against getCaptureChance, writes the target under
 * CapturedMob with HasMob true, then removes the target. The hand handler calls releaseMob when
 * HasMob is set; releaseMob rebuilds the entity at the player's position and clears both keys. The
 * tooltip method reads the same two keys.
 */
package com.caldavo.item;

import com.caldavo.entity.PetUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MobBallItem extends Item {
    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.crossover_gadgets.mob_ball.tooltip1").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.mob_ball.tooltip2").m_130940_(ChatFormatting.GRAY));

        CompoundTag tag = stack.m_41783_();
        // The tag may be null, as the check shows, and a missing HasMob counts as false, so both
        // cases show Empty.
        if (tag != null && tag.m_128471_("HasMob")) {
            CompoundTag mobTag = tag.m_128469_("CapturedMob");
            // Shows the raw id string stored in the captured data, not a translated name.
            String id = mobTag.m_128461_("id");
            tooltip.add(Component.m_237113_("Mob: " + id).m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237113_("Mob: Empty").m_130940_(ChatFormatting.DARK_GRAY));
        }

        super.m_7373_(stack, world, tooltip, flag);
    }

    public MobBallItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!world.f_46443_) {
            // m_41784_ is used here and in the capture handler with no null check, while the
            // tooltip and releaseMob test m_41783_ for null.
            CompoundTag tag = stack.m_41784_();

            if (tag.m_128471_("HasMob")) {
                releaseMob(world, player, stack);
            }

            // Runs on every call that passes the f_46443_ check, even when no mob was released.
            player.m_36335_().m_41524_(this, 60);
        }

        // Returns the same stack in every case, including when f_46443_ is set.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // When f_46443_ is set, the method returns SUCCESS without touching the tag, so the random
        // roll and capture happen only when it is false.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        CompoundTag tag = stack.m_41784_();

        // A ball holds at most one entity, so an occupied ball returns FAIL and also skips the
        // m_41524_ call below.
        if (tag.m_128471_("HasMob")) {
            return InteractionResult.FAIL;
        }

        // For an Enemy with no MobBallOwner, the chance is 0.4, so a Math.random() value in [0, 1)
        // passes about 40% of the time. A chance of 1.0 always passes; 0.0 passes only on an exact
        // 0.
        double chance = getCaptureChance(target, player);

        CompoundTag entityTag = new CompoundTag();
        // The target's data is written into the ball before the target is removed, so release
        // can rebuild it; a target whose data is not saved, such as a player, is not caught.
        if (Math.random() <= chance && target.m_20223_(entityTag)) {
            tag.m_128365_("CapturedMob", entityTag);
            tag.m_128379_("HasMob", true);

            target.m_146870_();
        }

        // Also reached after a failed roll, so every attempt on an empty ball makes this call.
        player.m_36335_().m_41524_(this, 60);

        return InteractionResult.SUCCESS;
    }

    private void releaseMob(Level world, Player player, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // With no tag, the method returns before spawning or clearing anything.
        if (tag == null) return;

        CompoundTag mobTag = tag.m_128469_("CapturedMob");

        // The ServerLevel cast relies on the caller reaching this only when f_46443_ is false. The
        // lambda sets each created entity's position from player.m_20182_().
        Entity entity = EntityType.m_20645_(mobTag, (ServerLevel) world, e -> {
            e.m_20219_(player.m_20182_());
            return e;
        });

        // Any entity comes back; only a Mob becomes a pet.
        if (entity != null) {
            world.m_7967_(entity);
        }
        if (entity instanceof Mob mob) {
            PetUtils.setOwner(mob, player);
            mob.m_6710_(null);
            mob.m_6703_(null);
            mob.m_21530_();
        }

        // Both keys are cleared whether or not an entity was created, which leaves the ball empty.
        tag.m_128379_("HasMob", false);
        tag.m_128473_("CapturedMob");
    }

    // Released pets can always be recaptured by their owner and never by anyone else
    private double getCaptureChance(LivingEntity mob, Player player) {
        if (mob.getPersistentData().m_128441_("MobBallOwner")) {
            if (mob.getPersistentData().m_128342_("MobBallOwner").equals(player.m_20148_())) {
                return 1.0;
            }
            return 0.0;
        }

        // The checks run in order and the first match wins: Warden 0.01, EnderDragon 0.05, any
        // other Enemy 0.4, and everything else 0.8.
        if (mob instanceof Warden) return 0.01;

        if (mob instanceof EnderDragon) return 0.05;

        if (mob instanceof Enemy) {
            return 0.4;
        }

        return 0.8;
    }
}
