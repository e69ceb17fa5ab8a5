/*
 * When a player interacts with a villager while wearing the dealmaker curio, each of the
 * villager's offers not yet handled has its result count multiplied by a random factor from 1 to
 * 8. A counter in the villager's persistent data records how many offers have been handled, so
 * later clicks change only offers added after the last one.
 */
package com.caldavo.event;

import com.caldavo.ModItems;

import java.util.Random;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "crossover_gadgets")
public class TradeEvents {

    @SubscribeEvent
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {

        if (!(event.getTarget() instanceof Villager villager)) return;

        Player player = event.getEntity();

        // A player with no curios inventory counts as not having the dealmaker.
        boolean hasDealmaker = CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.findFirstCurio(ModItems.DEALMAKER.get()).isPresent())
                .orElse(false);

        if (!hasDealmaker) return;

        MerchantOffers offers = villager.m_6616_();
        Random random = new Random();
        // The villager's data counts the offers already multiplied, on an earlier click or for the
        // other hand, so each offer is multiplied once.
        int done = Math.min(villager.getPersistentData().m_128451_("DealmakerOffers"), offers.size());

        // With 5 offers and a stored count of 3, only the offers at indices 3 and 4 are
        // multiplied, and 5 is then stored. The Math.min keeps the start at or below the list size
        // if the villager now has fewer offers than were stored.
        for (MerchantOffer offer : offers.subList(done, offers.size())) {

            ItemStack result = offer.m_45368_();

            // multiply the result count by a random factor from 1 to 8
            int multiplier = 1 + random.nextInt(8);

            // A result count of 2 with multiplier 8 becomes 16. No cap is applied here.
            result.m_41764_(result.m_41613_() * multiplier);
        }
        villager.getPersistentData().m_128405_("DealmakerOffers", offers.size());
    }
}
