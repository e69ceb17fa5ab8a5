// Stand-in for Minecraft's SoundEvent: a sound by its location.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation m_11660_) {

    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }
}
