// Stand-in for Minecraft's LivingEntity: attributes, health, effects, equipment, the item in use, and hurt posting Forge's events.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] equipment = new ItemStack[EquipmentSlot.values().length];
    private float health;
    private InteractionHand usedHand;
    private int useRemaining;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Every living entity gets these three attributes and attack damage base 1; in Minecraft
        // each type has its own set and m_21051_ gives null for others.
        for (Attribute attribute : List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22284_)) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        m_21051_(Attributes.f_22281_).m_22100_(1);
        health = m_21233_();
        Arrays.fill(equipment, ItemStack.f_41583_);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public final float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    /**
     * Heals at zero health too and posts no LivingHealEvent, unlike Minecraft with Forge.
     */
    public void m_5634_(float amount) {
        m_21153_(health + amount);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment[slot.ordinal()];
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(slotOf(hand));
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(slotOf(hand), stack);
    }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS),
                m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        // Unlike Minecraft, no check for an empty hand or an item in use; an empty stack's null
        // item throws here.
        useRemaining = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    /** True while an item started with m_6672_ is still being used. */
    public boolean isUsingItem() {
        return usedHand != null;
    }

    /**
     * Minecraft records the attacker; this stub does nothing.
     */
    public void m_6703_(LivingEntity mob) {
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, armor, invulnerability ticks and Forge's hurt events play no part.
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        m_21153_(health - amount);
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            m_146870_();
        }
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance effect : List.copyOf(effects.values())) {
            if (effect.m_19544_().m_6584_(effect.m_19557_(), effect.m_19564_()) && !m_9236_().f_46443_) {
                effect.m_19544_().m_6742_(this, effect.m_19564_());
            }
            if (effect.tickDown() <= 0) {
                effects.remove(effect.m_19544_(), effect);
            }
        }
        if (usedHand != null && --useRemaining <= 0) {
            ItemStack stack = m_21120_(usedHand);
            setItemInHand(usedHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
            usedHand = null;
        }
    }
}
