// Stand-in for Minecraft's HitResult: what a pick found; this base one found nothing.
package net.minecraft.world.phys;

public class HitResult {
}
