/*
 * Creates the ACTIVATE_WATCH key mapping, defaulting to GLFW_KEY_R, during client key-mapping
 * registration on the mod bus. It is stored in a static field that ClientKeyHandler polls every
 * client tick.
 */
package com.caldavo.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Keybinds {

    /**
     * Null until register runs.
     */
    public static KeyMapping ACTIVATE_WATCH;

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {

        ACTIVATE_WATCH = new KeyMapping(
                "key.crossover.activate_watch",
                GLFW.GLFW_KEY_R,
                "key.categories.crossover_gadgets"
        );

        event.register(ACTIVATE_WATCH);
    }
}
