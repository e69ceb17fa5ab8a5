// Stand-in for Minecraft's EquipmentSlot: two hands and four armor slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
