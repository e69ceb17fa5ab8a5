/*
 * Shared base for the mod's tests. The mod is loaded once per test class for the client side, and
 * each test instance gets a fresh level with a player at the origin. Helpers place entities,
 * advance the level tick by tick, put items into the player's inventory, and equip or look up
 * Curios slots.
 */
package com.caldavo;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The mod as the stand-in client loads it, a server level and a player in it.
 */
abstract class ModTest {
    /**
     * Field order matters: level must exist before player, whose initializer spawns the player
     * into it.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = spawn(new ServerPlayer(level), 0, 0, 0);

    @BeforeAll
    static void load() throws Exception {
        FMLModContainer.load(Dist.CLIENT);
    }

    <T extends Entity> T spawn(T entity, double x, double y, double z) {
        // Positions the entity and then adds it through the level it returns from m_9236_. For the
        // EntityType overload that is this test's level.
        entity.m_6027_(x, y, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        return spawn(type.m_20615_(level), x, y, z);
    }

    /** A mob with 100 health, so that a test can read every hit off it. */
    <T extends LivingEntity> T sturdy(EntityType<T> type, double x, double y, double z) {
        T mob = spawn(type, x, y, z);
        // Raises the attribute's base to 100 before setting the current value to 100.
        mob.m_21051_(Attributes.f_22276_).m_22100_(100);
        mob.m_21153_(100);
        return mob;
    }

    /**
     * Advances exactly the given number of level ticks; cooldowns and durations in the tests are
     * counted against this.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.m_8793_(() -> true);
        }
    }

    ItemStack hold(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        // Overwrites slot 0 and returns that same stack object, so a test can read changes the mod
        // makes to it.
        player.m_150109_().f_35974_.set(0, stack);
        return stack;
    }

    void wear(LivingEntity entity, String slot, ItemStack stack) {
        // orElseThrow makes a missing Curios inventory fail the test; only index 0 of the named
        // slot type is set.
        CuriosApi.getCuriosInventory(entity).orElseThrow().setEquippedCurio(slot, 0, stack);
    }

    void wear(String slot, RegistryObject<Item> item) {
        wear(player, slot, new ItemStack(item.get()));
    }

    /**
     * True if the item is equipped in any curio slot, not one particular slot.
     */
    boolean wears(LivingEntity entity, RegistryObject<Item> item) {
        return CuriosApi.getCuriosHelper().findEquippedCurio(item.get(), entity).isPresent();
    }
}
