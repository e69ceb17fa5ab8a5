/*
 * Checks the ACTIVATE_WATCH mapping on every client tick and sends an ActivateWatchPacket to the
 * server whenever its m_90859_ returns true. Keybinds.register must have run first, or the field
 * is still null.
 */
package com.caldavo.event;

import com.caldavo.network.ActivateWatchPacket;
import com.caldavo.network.NetworkHandler;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ClientKeyHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (Keybinds.ACTIVATE_WATCH.m_90859_()) {
            NetworkHandler.sendToServer(new ActivateWatchPacket());
        }
    }
}
