/*
 * Client-only handler that, while the local player has the BUGGED effect, multiplies both movement
 * input fields by -1 each time the input is updated, which reverses the player's directions.
 */
package com.caldavo.event;

import com.caldavo.effects.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class BuggedClientEvents {

    @SubscribeEvent
    public static void invertControls(MovementInputUpdateEvent event) {

        // The player is read from the client instance and null-checked, because the client may
        // have no player yet.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if(player == null) return;

        if (!player.m_21023_(ModEffects.BUGGED.get())) return;

        Input input = event.getInput();
        input.f_108567_ *= -1; //invert W & S
        input.f_108566_ *= -1; //invert A & D
    }
}
