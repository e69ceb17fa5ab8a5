// Stand-in for Minecraft's Enemy: marks hostile kinds.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
