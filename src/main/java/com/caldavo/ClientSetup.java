package com.caldavo;

import com.caldavo.item.BackstabKnifeItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "crossover_gadgets", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // "crossover_gadgets:backstab" reads 1 while the holding player's target is behind them
        // and 0 otherwise, so item model overrides can switch on it. ItemProperties is not thread-safe,
        // so the property is registered on the main thread.
        event.enqueueWork(() -> ItemProperties.register(ModItems.BACKSTABKNIFE.get(),
                new ResourceLocation("crossover_gadgets", "backstab"),
                (stack, level, entity, seed) -> {
                    // Non-player holders and a null entity fall through to 0.
                    if (entity instanceof Player player) {
                        LivingEntity target = BackstabKnifeItem.getTarget(player);
                        if (target != null && BackstabKnifeItem.isBehind(player, target)) {
                            return 1.0F;
                        }
                    }
                    return 0.0F;
                }));
    }
}
