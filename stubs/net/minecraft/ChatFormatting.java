// Stand-in for Minecraft's ChatFormatting: the styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_GREEN, DARK_GRAY, GRAY, RED, YELLOW, ITALIC
}
