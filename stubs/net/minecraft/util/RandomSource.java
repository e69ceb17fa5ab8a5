// Stand-in for Minecraft's RandomSource: a java.util.Random under Minecraft's names.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public boolean m_188499_() {
        return nextBoolean();
    }
}
