// Stand-in for Minecraft's ServerPlayer: a player on the server, keeping the packets sent to it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Packet<?>> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }
}
