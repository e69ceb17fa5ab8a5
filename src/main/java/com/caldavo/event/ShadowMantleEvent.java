/*
 * On each server-side player tick, keeps one additive modifier on Attributes.f_22284_ while a
 * SHADOWMANTLE curio is equipped, sized by the light value at the player's position, and removes
 * it when the curio is absent. The fixed ARMOR_UUID lets the modifier from the last tick be found
 * and replaced, so the value follows the current light without stacking.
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
public class ShadowMantleEvent {

    /**
     * Fixed id, separate from DAMAGE_UUID, so each tick finds and replaces only this handler's
     * modifier.
     */
    private static final UUID ARMOR_UUID =
            UUID.fromString("9f8d7e5c-1f3c-4d6b-8f82-2b9b2d2e8b22");

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        AttributeInstance armorAttr =
                player.m_21051_(Attributes.f_22284_); // ARMOR ATTRIBUTE

        if (armorAttr == null) return;

        boolean hasMantle = CuriosApi.getCuriosHelper()
                .findEquippedCurio(ModItems.SHADOWMANTLE.get(), player)
                .isPresent();

        AttributeModifier existingModifier =
                armorAttr.m_22111_(ARMOR_UUID);

        if (hasMantle) {

            int light = player.m_9236_().m_46803_(player.m_20183_());

            // Light 0 gives 9.5, light 11 gives 4.0 and light 15 gives 2.0; the value falls to 0
            // only when light reaches 19 or more.
            double defense = Math.max(0, (19 - light) / 2.0);

            // remove old modifier
            if(existingModifier != null) {
                // Removing the old modifier first means the new value replaces it instead of
                // adding to it.
                armorAttr.m_22130_(existingModifier);
                }
                // only apply if actually defense > 0
            if (defense > 0) {
                armorAttr.m_22118_(new AttributeModifier(
                        ARMOR_UUID,
                        "shadow_mantle_armor",
                        defense,
                        AttributeModifier.Operation.ADDITION
                ));
            }

        } else {
            // Takes the armour bonus off on the first tick after the mantle is unequipped.
            if (existingModifier != null) {
                armorAttr.m_22130_(existingModifier);
                }
            }
        }
    }
