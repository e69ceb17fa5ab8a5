// Stand-in for Minecraft's DiggerItem: a tool whose attack damage is its own plus its tier's bonus, and that wears by 2 a hit.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class DiggerItem extends Item {
    private final float attackDamage;

    public DiggerItem(float attackDamage, float attackSpeed, Tiers tier, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.attackDamageBonus;
    }

    public float m_41008_() {
        return attackDamage;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, entity -> { });
        return true;
    }
}
