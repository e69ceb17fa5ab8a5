// Stand-in for Minecraft's client start: loads the mod through the stand-in FML and prints what the host now holds.
package net.minecraft.client.main;

import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Main {

    /**
     * Unlike the game's launcher, this stub ignores its arguments, opens no window and runs no
     * game loop; it returns once the printing is done.
     */
    public static void main(String[] args) throws Exception {
        FMLModContainer.load(Dist.CLIENT);
        System.out.println("Loaded mod " + FMLModContainer.modId);
        Registry.ALL.forEach((name, registry) -> registry.entries().forEach((id, value) -> {
            if (id.namespace().equals(FMLModContainer.modId)) {
                System.out.println(name.path() + " " + id + " " + value.getClass().getName() + name(value));
            }
        }));
        for (KeyMapping key : Minecraft.m_91087_().keyMappings) {
            System.out.println("key mapping " + key.name + " \"" + text(key.name) + "\" on " + (char) key.key
                    + ", category \"" + text(key.category) + "\"");
        }
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            System.out.println("channel " + channel.name + ": " + channel.messages.keySet().stream()
                    .map(Class::getName).collect(Collectors.joining(", ")));
        }
    }

    private static String name(Object value) {
        if (value instanceof Item item) return " \"" + item.m_7968_().m_41786_().getString() + "\"";
        if (value instanceof MobEffect effect) return " \"" + text(effect.m_19481_()) + "\"";
        if (value instanceof CreativeModeTab tab) {
            return " \"" + tab.m_40786_().getString() + "\", icon " + tab.m_40787_().m_41786_().getString()
                    + ", items: " + tab.m_260957_().stream().map(ItemStack::m_41786_).map(Component::getString)
                    .collect(Collectors.joining(", "));
        }
        return "";
    }

    private static String text(String key) {
        return Component.m_237115_(key).getString();
    }
}
