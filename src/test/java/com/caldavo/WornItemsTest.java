/*
 * Exercises the worn items through players and mobs in a test level: which slot each item fits,
 * Gunslinger's punch bonus and cooldown, damage and armor scaled by light, skeletons ignoring a
 * Funny Bone wearer, Jevil's Tail raising enchantment levels, and Dealmaker's random offer
 * multipliers. Each test equips items through the inherited wear helper, then advances the level
 * with tick so the per-tick handlers run before it asserts.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class WornItemsTest extends ModTest {

    @Test
    void eachCurioGoesInItsOwnSlotOnly() {
        // Map.of rejects duplicate keys and gives no iteration order, which does not matter here
        // because each entry gets a fresh wearer. Ring items are tried first on the belt and every
        // other item on the ring, so the first attempt always uses a wrong slot.
        Map<RegistryObject<Item>, String> slots = Map.of(ModItems.THORN_RING, "ring", ModItems.BLACKSHARD, "necklace",
                ModItems.SHADOWMANTLE, "back", ModItems.GUNSLINGER, "hands", ModItems.GAME_GLOVE, "hands",
                ModItems.INVWATCH, "charm", ModItems.FUNNY_BONE, "charm", ModItems.DEALMAKER, "charm",
                ModItems.JEVILSTAIL, "belt");
        slots.forEach((item, slot) -> {
            ServerPlayer wearer = spawn(new ServerPlayer(level), 0, 0, 0);
            wear(wearer, slot.equals("ring") ? "belt" : "ring", new ItemStack(item.get()));
            assertFalse(wears(wearer, item), slot);
            wear(wearer, slot, new ItemStack(item.get()));
            assertTrue(wears(wearer, item), slot);
        });
        // A non-curio item is not worn in the charm slot, and a mob is not treated as wearing a
        // ring even in the ring slot.
        wear("charm", ModItems.SANDVICH);
        assertFalse(wears(player, ModItems.SANDVICH));
        Monster zombie = spawn(EntityType.f_20501_, 0, 0, 0);
        wear(zombie, "ring", new ItemStack(ModItems.THORN_RING.get()));
        assertFalse(wears(zombie, ModItems.THORN_RING));
    }

    @Test
    void gunslingerThirdBarePunchDeals14ThenCoolsDown() {
        wear("hands", ModItems.GUNSLINGER);
        Monster zombie = sturdy(EntityType.f_20501_, 0, 0, 1);
        // Three punches give 100 - 3 - 14 = 83. Plain punches deal 1, as the fourth punch (83 to
        // 82) shows, and the third punch adds 14 and starts a 200-tick cooldown on the item.
        for (int i = 0; i < 3; i++) {
            player.m_5706_(zombie);
        }
        assertEquals(100 - 3 - 14, zombie.m_21223_());
        assertEquals(200, player.m_36335_().remaining(ModItems.GUNSLINGER.get()));
        player.m_5706_(zombie);
        assertEquals(82, zombie.m_21223_());

        // After the cooldown, holding an item blocks the bonus (82 to 79), and a player without
        // the glove gets none either (79 to 76).
        tick(200);
        hold(ModItems.SANDVICH);
        for (int i = 0; i < 3; i++) {
            player.m_5706_(zombie);
        }
        assertEquals(79, zombie.m_21223_());
        ServerPlayer bare = spawn(new ServerPlayer(level), 0, 0, 0);
        for (int i = 0; i < 3; i++) {
            bare.m_5706_(zombie);
        }
        assertEquals(76, zombie.m_21223_());
    }

    @Test
    void blackShardAddsDamageByDarkness() {
        wear("necklace", ModItems.BLACKSHARD);
        assertEquals(1, valueAtLight(Attributes.f_22281_, 15));
        assertEquals(3, valueAtLight(Attributes.f_22281_, 9));
        // Reading again at light 0 still gives 6, so ticking again does not stack the bonus.
        assertEquals(6, valueAtLight(Attributes.f_22281_, 0));
        assertEquals(6, valueAtLight(Attributes.f_22281_, 0));
        wear(player, "necklace", ItemStack.f_41583_);
        assertEquals(1, valueAtLight(Attributes.f_22281_, 0));
    }

    @Test
    void shadowMantleAddsArmorByDarkness() {
        wear("back", ModItems.SHADOWMANTLE);
        assertEquals(9.5, valueAtLight(Attributes.f_22284_, 0));
        assertEquals(2, valueAtLight(Attributes.f_22284_, 15));
        wear(player, "back", ItemStack.f_41583_);
        assertEquals(0, valueAtLight(Attributes.f_22284_, 0));
    }

    private double valueAtLight(Attribute attribute, int light) {
        // The tick lets the per-tick handlers apply the modifier for the new light level before
        // the attribute is read.
        level.light = light;
        tick(1);
        return player.m_21051_(attribute).m_22135_();
    }

    @Test
    void funnyBoneKeepsSkeletonsOffItsWearer() {
        wear("charm", ModItems.FUNNY_BONE);
        Monster skeleton = spawn(EntityType.f_20524_, 0, 0, 5);
        // The charm keeps only skeletons off its own wearer: other mobs still target the wearer,
        // and skeletons still target other players.
        skeleton.m_6710_(player);
        assertNull(skeleton.m_5448_());
        Monster zombie = spawn(EntityType.f_20501_, 0, 0, 5);
        zombie.m_6710_(player);
        assertSame(player, zombie.m_5448_());
        ServerPlayer other = spawn(new ServerPlayer(level), 0, 0, 0);
        skeleton.m_6710_(other);
        assertSame(other, skeleton.m_5448_());
    }

    @Test
    void jevilsTailRaisesEnchantmentsOnceWhileWorn() {
        ItemStack axe = new ItemStack(ModItems.FIRE_AXE.get());
        CompoundTag sharpness = new CompoundTag();
        sharpness.putString("id", "minecraft:sharpness");
        sharpness.m_128376_("lvl", (short) 3);
        ListTag enchantments = new ListTag();
        enchantments.add(sharpness);
        // The assertions read "lvl" from this local sharpness tag, so the mod has to change that
        // same tag in place.
        axe.m_41784_().m_128365_("Enchantments", enchantments);
        player.m_150109_().f_35974_.set(4, axe);
        ItemStack plain = hold(ModItems.SANDVICH);

        wear("belt", ModItems.JEVILSTAIL);
        // Two ticks leave the level at 4, not 5, so it is raised once while the tail is worn. It
        // falls back to 3 once the belt is emptied, and a stack without enchantments gets no tag.
        tick(2);
        assertEquals(4, sharpness.m_128448_("lvl"));
        wear(player, "belt", ItemStack.f_41583_);
        tick(2);
        assertEquals(3, sharpness.m_128448_("lvl"));
        assertNull(plain.m_41783_());
    }

    @Test
    void dealmakerMultipliesEachOfferByOneToEight() {
        Villager villager = spawn(EntityType.f_20492_, 0, 0, 1);
        // Each offer's result is 2 of the item, so a multiplier of 1 to 8 gives an even count from
        // 2 to 16.
        for (int i = 0; i < 20; i++) {
            villager.m_6616_().add(new MerchantOffer(new ItemStack(ModItems.SANDVICH.get()),
                    new ItemStack(ModItems.SANDVICH.get(), 2), 12, 1, 0.05F));
        }
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        assertTrue(villager.m_6616_().stream().allMatch(offer -> offer.m_45368_().m_41613_() == 2));

        wear("charm", ModItems.DEALMAKER);
        // A second interaction checks that the multiplier is not applied again, since a second
        // multiplication could push counts past 16.
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        for (MerchantOffer offer : villager.m_6616_()) {
            int count = offer.m_45368_().m_41613_();
            assertTrue(count % 2 == 0 && count >= 2 && count <= 16, "count " + count);
        }
        // At least two different counts among the 20 offers show that the factor is chosen per
        // offer, not once for the whole list.
        assertNotEquals(1, villager.m_6616_().stream().map(offer -> offer.m_45368_().m_41613_()).distinct().count());
    }
}
