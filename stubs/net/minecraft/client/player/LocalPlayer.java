// Stand-in for Minecraft's LocalPlayer: the client's player and its input.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final Input input = new Input();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}
