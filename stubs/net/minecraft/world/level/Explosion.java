// Stand-in for Minecraft's Explosion: its source and the positions it blows up.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Entity source;
    private final List<BlockPos> toBlow;

    public Explosion(Entity source, List<BlockPos> toBlow) {
        this.source = source;
        this.toBlow = toBlow;
    }

    public Entity m_253049_() {
        return source;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }
}
