/*
 * Marks a mob as a player's pet in its persistent data under the MobBallOwner and MobBallPet keys,
 * which isPet and getOwner read back.
 */
package com.caldavo.entity;

import java.util.UUID;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class PetUtils {

    public static void setOwner(Mob mob, Player player) {
        mob.getPersistentData().m_128362_("MobBallOwner", player.m_20148_());
        mob.getPersistentData().m_128379_("MobBallPet", true);
    }

    public static boolean isPet(Mob mob) {
        return mob.getPersistentData().m_128471_("MobBallPet");
    }

    public static UUID getOwner(Mob mob) {
        // Null when no owner key was ever written, so callers null-check before comparing.
        if (!mob.getPersistentData().m_128441_("MobBallOwner")) return null;

        return mob.getPersistentData().m_128342_("MobBallOwner");
    }
}
