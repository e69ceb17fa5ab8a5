// Stand-in for Minecraft's NBT Tag: a value that compound and list tags hold.
package net.minecraft.nbt;

public interface Tag {
}
