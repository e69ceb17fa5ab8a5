/*
 * On each server-side player tick, keeps an additive modifier on Attributes.f_22281_ while a
 * BLACKSHARD curio is equipped, sized by the light value at the player's position. The fixed
 * DAMAGE_UUID lets the previous tick's modifier be found, removed and replaced, so the bonus
 * follows the current light instead of stacking. Once the curio is gone, the modifier is removed.
 */
package com.caldavo.event;

import com.caldavo.ModItems;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber
public class BlackShardEvents {

    /**
     * Fixed id so the modifier added on one tick can be looked up with m_22111_ and replaced on
     * the next.
     */
    private static final UUID DAMAGE_UUID =
            UUID.fromString("8e7c6e4d-0e2b-4c5a-9e71-1a9a1c1f9a11");

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        AttributeInstance damageAttr =
                player.m_21051_(Attributes.f_22281_);

        if (damageAttr == null) return;

        boolean hasBlackShard = CuriosApi.getCuriosHelper()
                .findEquippedCurio(ModItems.BLACKSHARD.get(), player)
                .isPresent();

        AttributeModifier existingModifier =
                damageAttr.m_22111_(DAMAGE_UUID);

        if (hasBlackShard) {

            int light = player.m_9236_().m_46803_(player.m_20183_());

            // With light 0 this gives 5.0, with light 9 it gives 2.0, and with light 15 it gives
            // 0, so nothing is added; Math.max keeps a light above 15 from producing a negative
            // bonus.
            double bonus = Math.max(0,
                    (15 - light) / 3.0);

            // The old modifier is removed before a new one is added, so the bonus always matches
            // this tick's light and never piles up.
            if(existingModifier != null) {
                damageAttr.m_22130_(existingModifier);
            }

            // A bonus of 0 leaves the attribute with no modifier at all, not one worth zero.
            if (bonus > 0) {
                damageAttr.m_22118_(new AttributeModifier(
                        DAMAGE_UUID,
                        "black_shard_damage",
                        bonus,
                        AttributeModifier.Operation.ADDITION
                ));
            }

        } else {
            // Takes the bonus off on the first tick after the curio is unequipped.
            if (existingModifier != null) {
                damageAttr.m_22130_(existingModifier);
            }
        }
    }
}
