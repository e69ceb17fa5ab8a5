/*
 * Creates one Forge SimpleChannel and registers ActivateWatchPacket on it with that packet's
 * encode, decode and handle methods. register must run before sendToServer sends that packet, and
 * each registration takes the next id, starting at 0.
 */
package com.caldavo.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";

    /**
     * Each side accepts the other only when its protocol string equals PROTOCOL.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("crossover", "network"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private static int id = 0;

    public static void register() {
        INSTANCE.registerMessage(
                id++,
                ActivateWatchPacket.class,
                ActivateWatchPacket::encode,
                ActivateWatchPacket::decode,
                ActivateWatchPacket::handle
        );
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }
}
