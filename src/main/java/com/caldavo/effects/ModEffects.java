/*
 * Registers two mob effects, snowgrave and bugged, through one DeferredRegister, and each is built
 * from its no-argument constructor when registration runs.
 */
package com.caldavo.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "crossover_gadgets");

    public static final RegistryObject<MobEffect> SNOWGRAVE =
            EFFECTS.register("snowgrave", SnowgraveEffect::new);

    public static final RegistryObject<MobEffect> BUGGED =
            EFFECTS.register("bugged", BuggedEffect::new);

    /**
     * Takes no bus argument, unlike ModItems.register, because it reads the mod bus from the
     * loading context, so it only works during mod construction.
     */
    public static void register() {
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
