package com.caldavo.network;

import com.caldavo.event.WatchManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the watch key is pressed. It carries nothing; the server toggles the
 * sender's watch.
 */
public class ActivateWatchPacket {

    public static void encode(ActivateWatchPacket packet, FriendlyByteBuf buf) {
    }

    public static ActivateWatchPacket decode(FriendlyByteBuf buf) {
        return new ActivateWatchPacket();
    }

    public static void handle(ActivateWatchPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> WatchManager.toggle(context.get().getSender()));
        context.get().setPacketHandled(true);
    }
}
