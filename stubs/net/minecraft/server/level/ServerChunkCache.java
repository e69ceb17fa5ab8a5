// Stand-in for Minecraft's ServerChunkCache: hands packets about an entity to the other players in its level.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ServerChunkCache(ServerLevel level) {

    public void m_8445_(Entity entity, Packet<?> packet) {
        for (Entity other : level.entities) {
            if (other != entity && other instanceof ServerPlayer player) {
                player.received.add(packet);
            }
        }
    }
}
