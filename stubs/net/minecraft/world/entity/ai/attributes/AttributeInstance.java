// Stand-in for Minecraft's AttributeInstance: a base value and modifiers by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue();
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    /** (base + additions) × (1 + multiply-base sum) × each (1 + multiply-total). */
    public double m_22135_() {
        double added = baseValue;
        double base = 1;
        double total = 1;
        for (AttributeModifier modifier : modifiers.values()) {
            switch (modifier.m_22217_()) {
                case ADDITION -> added += modifier.m_22218_();
                case MULTIPLY_BASE -> base += modifier.m_22218_();
                case MULTIPLY_TOTAL -> total *= 1 + modifier.m_22218_();
            }
        }
        // The result is not clamped to the attribute's range, as Minecraft's is.
        return added * base * total;
    }

    public boolean m_22109_(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.m_22209_());
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier.m_22209_());
    }
}
