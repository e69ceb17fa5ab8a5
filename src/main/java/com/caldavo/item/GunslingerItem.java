/*
 * A curio item with a static onPunch that counts bare-handed hits made by a player wearing it. The
 * count is kept under "gunslinger_hits" in the player's persistent data. On the third counted hit
 * the target takes an extra 14 damage, the count goes back to 0 and a 200-tick cooldown starts.
 * Hits during the cooldown are not counted.
 */
package com.caldavo.item;

import com.caldavo.ModItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.CuriosApi;

public class GunslingerItem extends Item {

    public GunslingerItem(Item.Properties props) {
        // The properties passed in are used, with the stack size set to 1.
        super(props.m_41487_(1));
    }

    public static void onPunch(Player player, LivingEntity target) {

        // On the client this returns, so the count changes only on the server.
        if (player.m_9236_().m_5776_()) return;

        // A hit counts only when the main hand is empty.
        if (!player.m_21205_().m_41619_()) return;

        boolean hasGunslinger =
                CuriosApi.getCuriosHelper()
                        .findEquippedCurio(ModItems.GUNSLINGER.get(), player)
                        .isPresent();

        if (!hasGunslinger) return;

        // While on cooldown the stored count stays where it was. After a bonus it was just reset
        // to 0.
        if (player.m_36335_().m_41519_(ModItems.GUNSLINGER.get())) return;

        CompoundTag data = player.getPersistentData();

        // A missing tag reads as 0, so the first counted hit stores 1.
        int punches = data.m_128451_("gunslinger_hits");

        punches++;

        // every third bare-handed punch deals bonus damage
        if (punches >= 3) {

            target.m_6469_(player.m_269291_().m_269075_(player), 14.0F);

            // With a stored value of 2, this hit brings it to 3, deals the bonus and saves 0.
            punches = 0;

            player.m_36335_().m_41524_(ModItems.GUNSLINGER.get(), 200);
        }

        // The count is written on every counted hit, whether or not the bonus fired.
        data.m_128405_("gunslinger_hits", punches);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The super tooltip is not called here, so the item shows only these two lines.
        tooltip.add(Component.m_237115_("item.crossover_gadgets.gunslinger.tooltip1").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.gunslinger.tooltip2").m_130940_(ChatFormatting.GRAY));
    }
}
