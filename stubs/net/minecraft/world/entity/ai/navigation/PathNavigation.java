// Stand-in for Minecraft's PathNavigation: records where the mob was sent and how fast.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity destination;
    public double speed;

    public boolean m_5624_(Entity entity, double speed) {
        this.destination = entity;
        this.speed = speed;
        return true;
    }
}
