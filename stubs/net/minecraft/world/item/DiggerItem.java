// Stand-in for Minecraft's DiggerItem: a tool whose attack damage is its own plus its tier's bonus.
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
        return true;
    }
}
