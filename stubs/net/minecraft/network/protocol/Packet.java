// Stand-in for Minecraft's Packet: what the server sends to clients.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
