// Stand-in for Minecraft's Tiers: the tool tier the mod uses and its attack damage bonus.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(3.0F);

    final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }
}
