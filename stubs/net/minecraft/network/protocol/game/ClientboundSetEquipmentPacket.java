// Stand-in for Minecraft's ClientboundSetEquipmentPacket: an entity id and the stacks shown in its slots.
package net.minecraft.network.protocol.game;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public record ClientboundSetEquipmentPacket(int m_133210_, List<Pair<EquipmentSlot, ItemStack>> m_133213_)
        implements Packet<Object> {
}
