/*
 * Declares the mod's sound events in a DeferredRegister holding one entry, which exists only once
 * SOUNDS is registered on the mod event bus.
 */
package com.caldavo;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "crossover_gadgets");

    /**
     * The registry name and the ResourceLocation both read extra_life, so the two ids stay the
     * same.
     */
    public static final RegistryObject<SoundEvent> EXTRA_LIFE = SOUNDS.register("extra_life",
            () -> SoundEvent.m_262824_(
                    new ResourceLocation("crossover_gadgets", "extra_life")));

}
