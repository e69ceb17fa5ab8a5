// Stand-in for Minecraft's Villager: a mob with trade offers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    protected MerchantOffers f_35261_;

    public Villager(EntityType<?> type, Level level) {
        super(type, level);
    }

    public MerchantOffers m_6616_() {
        if (f_35261_ == null) {
            // Stays empty: Minecraft also fills trades for the profession here.
            f_35261_ = new MerchantOffers();
        }
        return f_35261_;
    }
}
