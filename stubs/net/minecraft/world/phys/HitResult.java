// Stand-in for Minecraft's HitResult: what a trace found.
package net.minecraft.world.phys;

public class HitResult {
}
