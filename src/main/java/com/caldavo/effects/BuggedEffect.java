/*
 * Defines a harmful mob effect with color 0x8B00FF and no overridden behaviour.
 */
package com.caldavo.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BuggedEffect extends MobEffect {

    public BuggedEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B00FF);
    }
}
