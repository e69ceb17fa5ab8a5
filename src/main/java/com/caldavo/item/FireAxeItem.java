/*
 * A diamond axe that, when a player hits with it, deals an extra hit equal to its m_41008_ value.
 * That hit is 1.5 times as strong when m_6060_ is true for the target. The super call then runs
 * for every attacker. The tooltip adds two translated lines below those from super.
 */
package com.caldavo.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FireAxeItem extends AxeItem {

    public FireAxeItem(Item.Properties props) {
        // The attack bonus is 6.0 and the speed is -3.1, and the properties passed in are used as
        // given.
        super(Tiers.DIAMOND, 6.0F, -3.1F, props);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {

        if (attacker instanceof Player player) {

            float damage = this.m_41008_();

            if (target.m_6060_()) {
                // A value of 7 becomes 10.5 against such a target.
                damage *= 1.5F;
            }

            // The main hit's immunity is reset so this hit is not cut by it.
            target.f_19802_ = 0;
            // The extra hit is credited to the player, and only players deal it, so mobs holding
            // the axe do not.
            target.m_6469_(player.m_269291_().m_269075_(player), damage);
        }

        // Players go through the super call too, so the axe wears as other tools do.
        return super.m_7579_(stack, target, attacker);
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.crossover_gadgets.fire_axe.tooltip1").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237115_("item.crossover_gadgets.fire_axe.tooltip2").m_130940_(ChatFormatting.GRAY));
    }
}
