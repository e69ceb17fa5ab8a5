/*
 * Checks that starting the client registers everything the mod declares. It verifies the exact
 * item, effect, sound and tab ids in registry order, the network message, the watch key, the
 * backstab item property and the event-bus subscribers. Further tests read the creative tab's
 * title, first item and item order. They also check that tooltip lines and language keys render as
 * text rather than raw keys. Each test relies on ModTest having loaded the mod once for the class.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldavo.effects.ModEffects;
import com.caldavo.event.BuggedClientEvents;
import com.caldavo.event.Keybinds;
import com.caldavo.event.WatchManager;
import com.caldavo.network.ActivateWatchPacket;
import com.caldavo.network.NetworkHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadTest extends ModTest {

    /**
     * Keeps only entries in the crossover_gadgets namespace and returns their paths in the
     * registry's own key order. Comparing the result with a List therefore checks both membership
     * and order.
     */
    private static List<String> ids(String registry) {
        return Registry.ALL.get(new ResourceLocation(registry)).entries().keySet().stream()
                .filter(id -> id.namespace().equals("crossover_gadgets")).map(ResourceLocation::path).toList();
    }

    @Test
    void startLoadsAndPrintsTheMod() throws Exception {
        // Standard output is captured while Main.main runs and restored in finally, so a failing
        // start does not swallow later output. The two contains checks then search the captured
        // text for the item and channel lines printed during start.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("item crossover_gadgets:mob_ball com.caldavo.item.MobBallItem \"Mob Ball\""));
        assertTrue(printed.toString().contains("channel crossover:network: com.caldavo.network.ActivateWatchPacket"));

        // This order differs from the tab order checked in creativeTabListsTheItemsUnderItsTitle:
        // dealmaker and jevilstail swap, as do black_shard and shadow_mantle. Registration order
        // and tab order are therefore fixed separately.
        assertEquals(List.of("sandvich", "dalokohs_bar", "dealmaker", "jevilstail", "backstab_knife", "gunslinger",
                "inv_watch", "shadow_mantle", "black_shard", "thorn_ring", "cigarette", "funny_bone", "fire_axe",
                "ring_bag", "game_glove", "mob_ball"), ids("item"));
        assertEquals(List.of("snowgrave", "bugged"), ids("mob_effect"));
        assertEquals(List.of("extra_life"), ids("sound_event"));
        assertEquals(List.of("crossover_tab"), ids("creative_mode_tab"));
        assertTrue(NetworkHandler.INSTANCE.messages.containsKey(ActivateWatchPacket.class));
        // The client must hold exactly one key mapping, so adding another key mapping breaks this
        // check.
        assertEquals(List.of(Keybinds.ACTIVATE_WATCH), Minecraft.m_91087_().keyMappings);
        assertEquals("key.crossover.activate_watch", Keybinds.ACTIVATE_WATCH.name);
        assertEquals(GLFW.GLFW_KEY_R, Keybinds.ACTIVATE_WATCH.key);
        assertNotNull(ItemProperties.m_117829_(ModItems.BACKSTABKNIFE.get(),
                new ResourceLocation("crossover_gadgets", "backstab")));

        // The casts rely on both buses being EventBus instances, which is what provides
        // isRegistered. WatchManager and BuggedClientEvents must be on the game bus; Keybinds,
        // ClientSetup and ModItems.ITEMS must be on the mod bus.
        EventBus forgeBus = (EventBus) MinecraftForge.EVENT_BUS;
        EventBus modBus = (EventBus) FMLModContainer.MOD_BUS;
        assertTrue(forgeBus.isRegistered(WatchManager.class));
        assertTrue(forgeBus.isRegistered(BuggedClientEvents.class));
        assertTrue(modBus.isRegistered(Keybinds.class));
        assertTrue(modBus.isRegistered(ClientSetup.class));
        assertTrue(modBus.isRegistered(ModItems.ITEMS));
    }

    @Test
    void creativeTabListsTheItemsUnderItsTitle() {
        CreativeModeTab tab = ModCreativeTabs.CROSSOVER_TAB.get();
        // The title must read Crossover Gadgets and the entry from m_40787_ must hold the
        // sandvich. Each stack from m_260957_ is then mapped to its registry path, so the full tab
        // order is compared.
        assertEquals("Crossover Gadgets", tab.m_40786_().getString());
        assertEquals(ModItems.SANDVICH.get(), tab.m_40787_().m_41720_());
        assertEquals(List.of("sandvich", "dalokohs_bar", "jevilstail", "dealmaker", "backstab_knife", "gunslinger",
                        "inv_watch", "black_shard", "shadow_mantle", "thorn_ring", "cigarette", "funny_bone",
                        "fire_axe", "ring_bag", "game_glove", "mob_ball"),
                tab.m_260957_().stream().map(stack -> ForgeRegistries.ITEMS.m_7981_(stack.m_41720_()).path()).toList());
    }

    /**
     * Renders an item's tooltip lines for the shared player and returns them as plain strings.
     */
    private List<String> tooltip(Item item) {
        return new ItemStack(item).getTooltipLines(player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void everyNameAndTooltipLineHasText() {
        // Every registered item is covered, not only the mod's own items. A line containing the
        // mod id would be a key shown without a translation, so any such line fails with the line
        // as its message.
        for (Item item : ForgeRegistries.ITEMS.entries().values()) {
            for (String line : tooltip(item)) {
                assertFalse(line.contains("crossover_gadgets"), line);
            }
        }
        // Each key must render to something other than itself, which is how a missing language
        // entry would show.
        for (String key : List.of(Keybinds.ACTIVATE_WATCH.name, Keybinds.ACTIVATE_WATCH.category,
                ModEffects.SNOWGRAVE.get().m_19481_(), ModEffects.BUGGED.get().m_19481_())) {
            assertNotEquals(key, Component.m_237115_(key).getString());
        }
        // Fresh stacks must show their empty states, Mob: Empty and Rings: 0/100.
        assertTrue(tooltip(ModItems.MOB_BALL.get()).contains("Mob: Empty"));
        assertTrue(tooltip(ModItems.RING_BAG.get()).contains("Rings: 0/100"));
    }
}
