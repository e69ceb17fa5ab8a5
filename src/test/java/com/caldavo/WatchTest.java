/*
 * Drives the invisibility watch end to end. Pressing the watch key on the client reaches the
 * server as a toggle for the player whose UUID matches the client player. A second, watching
 * player records the equipment packets it receives, showing the wearer's equipment hidden while
 * the watch is on and restored afterwards. The single test walks through pressing without the
 * watch, turning it on and off, cooldown, timeout, and a respawn that keeps the cooldown.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldavo.event.Keybinds;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.Test;

class WatchTest extends ModTest {
    /**
     * Placed at x 3 beside the wearer; only the packets this player receives are inspected.
     */
    private final ServerPlayer watcher = spawn(new ServerPlayer(level), 3, 0, 0);

    /**
     * A press takes effect only when the client runs m_91398_, so press always follows the key
     * press with one call.
     */
    private void press() {
        Keybinds.ACTIVATE_WATCH.press();
        Minecraft.m_91087_().m_91398_();
    }

    private List<Pair<EquipmentSlot, ItemStack>> lastSeen() {
        // The newest packet the watcher received must be an equipment packet; its slot list is
        // returned.
        return ((ClientboundSetEquipmentPacket) watcher.received.get(watcher.received.size() - 1)).m_133213_();
    }

    @Test
    void keyTogglesTheWatchOnTheServer() {
        // The client is pointed at this test's level, and its local player shares the server
        // player's UUID so the toggle lands on that player.
        Minecraft client = Minecraft.m_91087_();
        client.serverLevel = level;
        client.f_91074_ = new LocalPlayer(new ClientLevel());
        client.f_91074_.setUUID(player.m_20148_());
        ItemStack sandvich = hold(ModItems.SANDVICH);
        Monster zombie = spawn(EntityType.f_20501_, 0, 0, 4);

        // Pressing without the watch in the charm slot does nothing.
        press();
        assertFalse(player.m_20145_());
        wear("charm", ModItems.INVWATCH);
        press();
        // Turning the watch on gives a hidden 200-tick effect and shows the watcher all six
        // equipment slots as empty stacks. The wearer receives nothing, each listed action is
        // cancelled because post returns true, and the zombie cannot target the wearer.
        assertEquals(200, player.m_21124_(MobEffects.f_19609_).m_19557_());
        assertFalse(player.m_21124_(MobEffects.f_19609_).isVisible());
        assertTrue(player.m_20145_());
        assertEquals(6, lastSeen().size());
        assertTrue(lastSeen().stream().allMatch(slot -> slot.getSecond().m_41619_()));
        assertTrue(player.received.isEmpty());
        for (Event action : List.of(new AttackEntityEvent(player, zombie), new PlayerInteractEvent.RightClickBlock(player),
                new PlayerInteractEvent.RightClickItem(player), new PlayerInteractEvent.LeftClickBlock(player),
                new BlockEvent.BreakEvent(player), new BlockEvent.EntityPlaceEvent(player))) {
            assertTrue(MinecraftForge.EVENT_BUS.post(action), action.getClass().getSimpleName());
        }
        zombie.m_6710_(player);
        assertNull(zombie.m_5448_());

        // Switching off after 50 ticks removes the effect and leaves a cooldown of 150. The
        // watcher sees the sandvich again at entry 4, and the zombie may target the player again.
        tick(50);
        press();
        assertFalse(player.m_20145_());
        assertFalse(player.m_21023_(MobEffects.f_19609_));
        assertEquals(150, player.m_36335_().remaining(ModItems.INVWATCH.get()));
        assertSame(sandvich, lastSeen().get(4).getSecond());
        zombie.m_6710_(player);
        assertSame(player, zombie.m_5448_());

        // A press during those 150 ticks does nothing. After them the watch turns on again and,
        // left alone, switches off by itself after 200 ticks with a 600-tick cooldown.
        press();
        assertFalse(player.m_20145_());
        tick(150);
        press();
        assertTrue(player.m_20145_());
        tick(199);
        assertTrue(player.m_20145_());
        tick(1);
        assertFalse(player.m_20145_());
        // 600, less the tick it was set in
        assertEquals(599, player.m_36335_().remaining(ModItems.INVWATCH.get()));

        // After the cooldown the watch is turned on and the player is replaced by a new one with
        // the same UUID. Two hundred ticks later, the new player's attack is allowed and the
        // cooldown has carried over to it.
        tick(600);
        press();
        ServerPlayer respawned = spawn(new ServerPlayer(level), 0, 0, 0);
        respawned.setUUID(player.m_20148_());
        player.m_146870_();
        tick(200);
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(respawned, zombie)));
        assertEquals(599, respawned.m_36335_().remaining(ModItems.INVWATCH.get()));
    }
}
