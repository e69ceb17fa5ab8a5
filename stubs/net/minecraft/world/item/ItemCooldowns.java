// Stand-in for Minecraft's ItemCooldowns: ticks left per item, counted down by the player's tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new HashMap<>();

    public boolean m_41519_(Item item) {
        return remaining(item) > 0;
    }

    public void m_41524_(Item item, int ticks) {
        remaining.put(item, ticks);
    }

    public int remaining(Item item) {
        return remaining.getOrDefault(item, 0);
    }

    public void m_41518_() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
