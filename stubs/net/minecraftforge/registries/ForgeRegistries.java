// Stand-in for Forge's ForgeRegistries: the registries the mod adds to.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Registry<Item> ITEMS = Registry.of("item");
    public static final Registry<SoundEvent> SOUND_EVENTS = Registry.of("sound_event");
    public static final Registry<MobEffect> MOB_EFFECTS = Registry.of("mob_effect");
}
