/*
 * Checks the consumable and held items. These cover the timing of the dalokohs bar and cigarette,
 * the extra damage of the backstab knife and fire axe, the knife's client-side backstab property,
 * and the ring bag's filling and one-time rescue from death. Items are placed with hold or
 * straight into slot 5 and driven through useItem, player hits and tick. Effects, cooldowns and
 * counts are then read back.
 */
package com.caldavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldavo.item.RingBagItem;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class UsedItemsTest extends ModTest {

    @Test
    void dalokohsBarHealsAndBoostsMaxHealthFor300Ticks() {
        // Starting from 10 with food level 10, nothing changes for 39 ticks. On tick 40, m_21223_
        // rises by 4 to 14, m_21233_ reaches 24, and the food data's m_38702_ reaches 14.
        player.m_21153_(10);
        player.m_36324_().setFoodLevel(10);
        hold(ModItems.DALOKOHS_BAR);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(39);
        assertEquals(10, player.m_21223_());
        tick(1);
        assertEquals(14, player.m_21223_());
        assertEquals(24, player.m_21233_());
        assertEquals(14, player.m_36324_().m_38702_());
        // 600, less the tick it was set in
        assertEquals(599, player.m_36335_().remaining(ModItems.DALOKOHS_BAR.get()));

        // While the cooldown runs, the bar cannot be used again.
        player.useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.isUsingItem());

        // Counting the eating tick as the first, the raised maximum still reads 24 after 298 more
        // ticks and falls back to 20 after 299.
        tick(298);
        assertEquals(24, player.m_21233_());
        tick(1);
        assertEquals(20, player.m_21233_());
    }

    @Test
    void cigaretteGivesHiddenRegenerationAndStays() {
        ItemStack cigarette = hold(ModItems.CIGARETTE);
        player.useItem(InteractionHand.MAIN_HAND);
        // Regeneration appears only after 32 ticks of use, for 300 ticks at amplifier 0 and
        // hidden. The cooldown then reads 19 and the player still has the same stack in m_21205_,
        // so the cigarette is not used up.
        tick(31);
        assertFalse(player.m_21023_(MobEffects.f_19605_));
        tick(1);
        MobEffectInstance regeneration = player.m_21124_(MobEffects.f_19605_);
        assertEquals(300, regeneration.m_19557_());
        assertEquals(0, regeneration.m_19564_());
        assertFalse(regeneration.isVisible());
        assertEquals(19, player.m_36335_().remaining(ModItems.CIGARETTE.get()));
        assertSame(cigarette, player.m_21205_());
    }

    @Test
    void backstabKnifeDeals20MoreFromBehindThenCoolsDown() {
        // A zombie turned 180 toward the player takes only the base 1 and starts no cooldown. An
        // unturned one takes 21, which is 1 plus 20, and starts a 600-tick cooldown. A further hit
        // during that cooldown takes only 1, and the knife is not damageable.
        ItemStack knife = hold(ModItems.BACKSTABKNIFE);
        Monster facing = sturdy(EntityType.f_20501_, 0, 0, 2);
        facing.m_146922_(180);
        player.m_5706_(facing);
        assertEquals(99, facing.m_21223_());
        assertFalse(player.m_36335_().m_41519_(knife.m_41720_()));

        Monster turned = sturdy(EntityType.f_20501_, 0, 0, 2);
        player.m_5706_(turned);
        assertEquals(79, turned.m_21223_());
        assertEquals(600, player.m_36335_().remaining(knife.m_41720_()));
        player.m_5706_(turned);
        assertEquals(78, turned.m_21223_());
        assertFalse(knife.m_41720_().isDamageable(knife));
    }

    @Test
    void backstabPropertyReadsWhetherTheHolderSeesATargetsBack() {
        // The property reads 1 for a target 3 blocks along z with its default facing. It reads 0
        // once that target turns 180, and 0 again when the target faces away but stands at 5.
        ClientLevel client = new ClientLevel();
        LocalPlayer holder = spawn(new LocalPlayer(client), 0, 0, 0);
        Monster target = spawn(EntityType.f_20501_.m_20615_(client), 0, 0, 3);
        var property = ItemProperties.m_117829_(ModItems.BACKSTABKNIFE.get(),
                new ResourceLocation("crossover_gadgets", "backstab"));
        ItemStack knife = new ItemStack(ModItems.BACKSTABKNIFE.get());
        assertEquals(1, property.m_141951_(knife, client, holder, 0));
        target.m_146922_(180);
        assertEquals(0, property.m_141951_(knife, client, holder, 0));
        target.m_146922_(0);
        target.m_6027_(0, 0, 5);
        assertEquals(0, property.m_141951_(knife, client, holder, 0));
    }

    @Test
    void fireAxeStrikesAgainHarderOnBurningTargets() {
        ItemStack axe = hold(ModItems.FIRE_AXE);
        Monster zombie = sturdy(EntityType.f_20501_, 0, 0, 1);
        // On an unburning target the hit takes 1 and the extra strike 9. After m_20254_(5) the
        // extra strike is 13.5, 1.5 times 9, and the axe's m_41773_ reads 4 after the two hits.
        player.m_5706_(zombie);
        assertEquals(100 - 1 - 9, zombie.m_21223_());
        zombie.m_20254_(5);
        player.m_5706_(zombie);
        assertEquals(90 - 1 - 13.5F, zombie.m_21223_());
        assertEquals(4, axe.m_41773_());
    }

    @Test
    void ringBagFillsEvery30thTickUpTo100() {
        ItemStack bag = new ItemStack(ModItems.RING_BAG.get());
        // A bag in inventory slot 5 gains one ring per 30 ticks: 0 after 29 ticks, 1 after 30.
        // From 99, sixty more ticks would give two rings, but the count stops at 100.
        player.m_150109_().f_35974_.set(5, bag);
        tick(29);
        assertEquals(0, RingBagItem.getRings(bag));
        tick(1);
        assertEquals(1, RingBagItem.getRings(bag));
        RingBagItem.setRings(bag, 99);
        tick(60);
        assertEquals(100, RingBagItem.getRings(bag));
    }

    @Test
    void fullRingBagCancelsDeathOnce() {
        // A 50-point hit on a player with a full bag leaves the player alive at 1. It also applies
        // three effects with the listed duration and amplifier pairs, empties the bag, sends
        // entity event 35 once and plays the extra-life sound. With the bag at 0, the next such
        // hit removes the player.
        ItemStack bag = new ItemStack(ModItems.RING_BAG.get());
        player.m_150109_().f_35974_.set(5, bag);
        RingBagItem.setRings(bag, 100);
        player.m_6469_(player.m_269291_().m_269264_(), 50);
        assertFalse(player.m_213877_());
        assertEquals(1, player.m_21223_());
        assertEquals(List.of(900, 1), effect(MobEffects.f_19605_));
        assertEquals(List.of(100, 1), effect(MobEffects.f_19617_));
        assertEquals(List.of(800, 0), effect(MobEffects.f_19607_));
        assertEquals(0, RingBagItem.getRings(bag));
        assertEquals(List.of((byte) 35), level.entityEvents);
        assertEquals(List.of(ModSounds.EXTRA_LIFE.get()), level.sounds);

        player.m_6469_(player.m_269291_().m_269264_(), 50);
        assertTrue(player.m_213877_());
    }

    /**
     * Reads m_19557_ and m_19564_ from the player's instance of the effect as a two-element list,
     * for example 900 and 1.
     */
    private List<Integer> effect(MobEffect effect) {
        return List.of(player.m_21124_(effect).m_19557_(), player.m_21124_(effect).m_19564_());
    }
}
