// Stand-in for Minecraft's Level: blocks (air where unset), entities, one light level, game time, and a record of sounds and entity events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    /** The light level that m_46803_ answers at every position. */
    public int light = 15;
    protected long gameTime;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Stores the state and answers true at any position, unlike Minecraft, which answers false
     * outside the world's height.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public long m_46467_() {
        return gameTime;
    }

    public int m_46803_(BlockPos pos) {
        return light;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    /**
     * Only records the event byte and ignores the entity, whereas Minecraft sends it to clients
     * tracking that entity.
     */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(event);
    }
}
