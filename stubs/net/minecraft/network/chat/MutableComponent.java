// Stand-in for Minecraft's MutableComponent: keys are translated through the English lang files of the loaded mods.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String text;
    private final boolean translatable;
    public ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Each call replaces the formatting here, while Minecraft adds it to the existing style.
     */
    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            FMLModContainer.resources("assets/*/lang/en_us.json")
                    .forEach(lang -> lang.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString())));
        }
        return language;
    }
}
