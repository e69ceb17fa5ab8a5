// Stand-in for Minecraft's Blocks: the blocks the mod places, and air.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50125_ = new Block();
    public static final Block f_50126_ = new Block();
    public static final Block f_50354_ = new Block();
    public static final Block f_50493_ = new Block();
}
