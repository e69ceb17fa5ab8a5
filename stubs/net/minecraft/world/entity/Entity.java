// Stand-in for Minecraft's Entity: position, look, motion, ids, Forge's persistent data, fire, frost and invisibility.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final Level level;
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    public int f_19797_;
    public int f_19802_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 motion = Vec3.ZERO;
    private CompoundTag persistentData = new CompoundTag();
    private int fireTicks;
    private int frozenTicks;
    private boolean invisible;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20219_(Vec3 pos) {
        m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        if (level instanceof ServerLevel) {
            m_6027_(x, y, z);
        }
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_5997_(double x, double y, double z) {
        motion = motion.m_82520_(x, y, z);
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** Yaw 0 looks along +z, yaw 90 along -x; pitch 90 looks down. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Every type uses 0.85 of its height here, while Minecraft gives players and some mobs other
     * eye heights.
     */
    public Vec3 m_146892_() {
        return new Vec3(x, y + type.height * 0.85, z);
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20270_(Entity other) {
        Vec3 gap = m_20182_().m_82546_(other.m_20182_());
        return (float) Math.sqrt(gap.m_82526_(gap));
    }

    /**
     * This stub writes only the type id and Forge data and always returns true. Minecraft also
     * saves position, motion and UUID, and it can return false, for example for passengers.
     */
    public boolean m_20223_(CompoundTag tag) {
        tag.putString("id", BuiltInRegistries.f_256780_.m_7981_(type).toString());
        tag.m_128365_("ForgeData", persistentData);
        return true;
    }

    /**
     * Only the Forge data is read back here, unlike Minecraft's load.
     */
    void load(CompoundTag tag) {
        persistentData = tag.m_128469_("ForgeData");
    }

    /**
     * Fire protection never shortens the burn time here, unlike in Minecraft.
     */
    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return fireTicks > 0;
    }

    public int m_20094_() {
        return fireTicks;
    }

    public void m_146917_(int ticks) {
        frozenTicks = ticks;
    }

    public int m_146888_() {
        return frozenTicks;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /**
     * Fire only counts down in this stub, while Minecraft's tick also burns the entity and puts it
     * out in water.
     */
    public void m_8119_() {
        f_19797_++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.sounds.add(sound);
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }
}
