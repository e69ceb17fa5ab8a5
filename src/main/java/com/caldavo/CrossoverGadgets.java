/*
 * Mod entry point. When the loader constructs it, it hooks the item, creative-tab and sound
 * registers onto the mod event bus, then sets up effects and the network channel without passing
 * that bus.
 */
package com.caldavo;

import com.caldavo.effects.ModEffects;
import com.caldavo.network.NetworkHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("crossover_gadgets")
public class CrossoverGadgets {

    public CrossoverGadgets() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModEffects.register();
        ModSounds.SOUNDS.register(modEventBus);
        NetworkHandler.register();
    }
}
