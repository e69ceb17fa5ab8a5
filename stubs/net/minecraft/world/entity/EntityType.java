// Stand-in for Minecraft's EntityType: the kinds the mod and its tests use, each with its id, size and class.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Kinds build plain Mob, Monster or Projectile objects, not Minecraft's per-kind classes such
     * as Chicken, Zombie or Arrow.
     */
    public static final EntityType<Mob> f_20555_ = register("chicken", Mob::new, 0.4F, 0.7F);
    public static final EntityType<Mob> f_20520_ = register("sheep", Mob::new, 0.9F, 1.3F);
    public static final EntityType<Mob> f_20510_ = register("pig", Mob::new, 0.9F, 0.9F);
    public static final EntityType<Mob> f_20557_ = register("cow", Mob::new, 0.9F, 1.4F);
    public static final EntityType<Mob> f_20517_ = register("rabbit", Mob::new, 0.4F, 0.5F);
    public static final EntityType<Monster> f_20501_ = register("zombie", Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> f_20524_ = register("skeleton", Monster::new, 0.6F, 1.99F);
    public static final EntityType<Villager> f_20492_ = register("villager", Villager::new, 0.6F, 1.95F);
    public static final EntityType<Warden> f_217015_ = register("warden", Warden::new, 0.9F, 2.9F);
    public static final EntityType<EnderDragon> f_20565_ = register("ender_dragon", EnderDragon::new, 16F, 8F);
    public static final EntityType<Projectile> f_20548_ = register("arrow", Projectile::new, 0.5F, 0.5F);
    /**
     * Its null factory makes m_20615_ throw NullPointerException, where Minecraft's player type
     * creates nothing and gives null.
     */
    public static final EntityType<Player> f_20532_ = register("player", null, 0.6F, 1.8F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    final float width;
    final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory,
                                                             float width, float height) {
        return BuiltInRegistries.f_256780_.register(new ResourceLocation(id), new EntityType<>(factory, width, height));
    }

    public T m_20615_(Level level) {
        return factory.apply(this, level);
    }

    /**
     * Passengers in the tag are not loaded, unlike Minecraft.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) {
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) return null;
        Entity entity = type.m_20615_(level);
        entity.load(tag);
        return onLoad.apply(entity);
    }
}
