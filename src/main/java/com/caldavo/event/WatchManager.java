/*
 * Runs a timed watch ability per player. toggle starts or ends it for a server player wearing the
 * INVWATCH curio. Starting records the start and end game times in two static maps, applies an
 * effect for MAX_DURATION ticks, passes true to m_6842_ and sends an empty-equipment packet.
 * Ending sets a cooldown of three times the time used, clears both map entries, reverses those
 * steps and resends the real gear. The tick handler ends the watch when game time reaches the
 * stored end. While it runs, the event handlers cancel the player's attacks, clicks and block
 * changes, and clear mob targets on the player.
 */
package com.caldavo.event;

import com.caldavo.ModItems;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber
public class WatchManager {

    /**
     * Both maps are keyed by player UUID and gain and lose entries together. active holds the game
     * time at which the watch ends; startTime holds the game time at which it began. Game time goes
     * on across death, respawn and logging out, where a new player's tick count starts at 0.
     */
    private static final HashMap<UUID, Integer> active = new HashMap<>();
    private static final HashMap<UUID, Integer> startTime = new HashMap<>();
    /**
     * Used both as the watch length in game ticks and as the effect's duration, so the two end
     * together.
     */
    private static final int MAX_DURATION = 200;

    /**
     * Without the curio nothing happens, even for an active watch, which then ends only through
     * playerTick. With the curio, an active watch always ends here regardless of cooldown, while
     * an inactive one starts only when the item is off cooldown.
     */
    public static void toggle(ServerPlayer player) {

        UUID id = player.m_20148_();

        AtomicBoolean hasInvWatch = new AtomicBoolean(false);

        CuriosApi.getCuriosInventory(player).ifPresent(inv -> {
            hasInvWatch.set(inv.findFirstCurio(ModItems.INVWATCH.get()).isPresent());
        });

        if (!hasInvWatch.get()) return;

        if (active.containsKey(id)) {
            deactivate(player);
            return;
        }

        if (player.m_36335_().m_41519_(ModItems.INVWATCH.get())) return;

        activate(player);
    }

    private static void activate(ServerPlayer player) {

        UUID id = player.m_20148_();
        // Game time is cast to int both here and in deactivate and playerTick, so all stored times
        // and comparisons use the same int values.
        int now = (int) player.m_9236_().m_46467_();

        // With now at 1000, the watch ends at game time 1200.
        active.put(id, now + MAX_DURATION);
        startTime.put(id, now);

        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, MAX_DURATION, 0, false, false));

        // This true is paired with the false in deactivate, and the two bracket the active period.
        player.m_6842_(true);

        // send empty equipment so the player's gear is hidden too
        List<Pair<EquipmentSlot, ItemStack>> equipment = new ArrayList<>();
        equipment.add(Pair.of(EquipmentSlot.HEAD, ItemStack.f_41583_));
        equipment.add(Pair.of(EquipmentSlot.CHEST, ItemStack.f_41583_));
        equipment.add(Pair.of(EquipmentSlot.LEGS, ItemStack.f_41583_));
        equipment.add(Pair.of(EquipmentSlot.FEET, ItemStack.f_41583_));
        equipment.add(Pair.of(EquipmentSlot.MAINHAND, ItemStack.f_41583_));
        equipment.add(Pair.of(EquipmentSlot.OFFHAND, ItemStack.f_41583_));

        ClientboundSetEquipmentPacket packet =
                new ClientboundSetEquipmentPacket(player.m_19879_(), equipment);

        // The packet carries the player's entity id with all six slots empty, so receivers are
        // shown no gear while the real items stay in place.
        player.m_284548_().m_7726_().m_8445_(player, packet);
    }

    private static void deactivate(ServerPlayer player) {

        UUID id = player.m_20148_();

        // This guard makes a second call in the same tick, such as from toggle and playerTick, do
        // nothing.
        if (!active.containsKey(id)) return;

        // cooldown is three times the time the watch was in use
        int start = startTime.get(id);
        // Time past the end, such as while logged out, is not counted.
        int used = Math.min((int) player.m_9236_().m_46467_(), active.get(id)) - start;
        // Starting at 1000 with the end at 1200 and switching off at 1080 gives 80 ticks used and
        // a 240-tick cooldown. Running to the end gives 200 ticks used and a 600-tick cooldown.
        int cooldownTime = used * 3;

        player.m_36335_().m_41524_(ModItems.INVWATCH.get(), cooldownTime);

        active.remove(id);
        startTime.remove(id);

        player.m_21195_(MobEffects.f_19609_);

        player.m_6842_(false);

        List<Pair<EquipmentSlot, ItemStack>> realEquipment = new ArrayList<>();

        // The slots are read at the moment the watch ends, so gear changed during the watch is
        // sent as it is now.
        realEquipment.add(Pair.of(EquipmentSlot.HEAD, player.m_6844_(EquipmentSlot.HEAD)));
        realEquipment.add(Pair.of(EquipmentSlot.CHEST, player.m_6844_(EquipmentSlot.CHEST)));
        realEquipment.add(Pair.of(EquipmentSlot.LEGS, player.m_6844_(EquipmentSlot.LEGS)));
        realEquipment.add(Pair.of(EquipmentSlot.FEET, player.m_6844_(EquipmentSlot.FEET)));
        realEquipment.add(Pair.of(EquipmentSlot.MAINHAND, player.m_6844_(EquipmentSlot.MAINHAND)));
        realEquipment.add(Pair.of(EquipmentSlot.OFFHAND, player.m_6844_(EquipmentSlot.OFFHAND)));

        ClientboundSetEquipmentPacket realPacket =
                new ClientboundSetEquipmentPacket(player.m_19879_(), realEquipment);

        player.m_284548_().m_7726_().m_8445_(player, realPacket);
    }

    public static boolean isActive(ServerPlayer player) {
        return active.containsKey(player.m_20148_());
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {

        // Client-side players are skipped, because the maps are filled only through ServerPlayer.
        if (!(event.player instanceof ServerPlayer player)) return;

        UUID id = player.m_20148_();
        int now = (int) player.m_9236_().m_46467_();

        if (active.containsKey(id)) {

            int end = active.get(id);

            // Using <= rather than == means a player who comes back after the end time, for
            // example after logging out, is ended on their first tick.
            if (end <= now) {
                deactivate(player);
            }
        }
    }

    @SubscribeEvent
    public static void attack(AttackEntityEvent event) {
        // This and the next five handlers cancel the event only for a player with an active watch,
        // and leave everyone else untouched.
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void interactBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void interactItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void leftClick(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void breakBlock(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void placeBlock(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (isActive(player)) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void mobTarget(LivingChangeTargetEvent event) {
        if (event.getNewTarget() instanceof ServerPlayer player) {
            if (isActive(player)) {
                // Once the target is cleared here, getNewTarget returns null, so the skeleton
                // check below returns early for this event.
                event.setNewTarget(null);
            }
        }
        // The mob's type is looked up by its registry id, and any id containing "skeleton"
        // matches, including ids from other namespaces.
        if (!BuiltInRegistries.f_256780_.m_7981_(event.getEntity().m_6095_()).toString().contains("skeleton")) return;
        if (!(event.getNewTarget() instanceof ServerPlayer player)) return;

        AtomicBoolean hasFunnyBone = new AtomicBoolean(false);
        CuriosApi.getCuriosInventory(player).ifPresent(inv -> {
            hasFunnyBone.set(inv.findFirstCurio(ModItems.FUNNY_BONE.get()).isPresent());
        });

        // This check does not depend on the watch, so a player wearing the funny bone is never the
        // new target of a matching mob.
        if (hasFunnyBone.get()) {
            event.setNewTarget(null);
        }
    }
}
