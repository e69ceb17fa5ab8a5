// Stand-in for Minecraft's Player: inventory, cooldowns and food, and ticks, attacks, item use and interaction posting Forge's events.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();

    public Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public FoodData m_36324_() {
        return foodData;
    }

    /** The main hand is the inventory's slot 0. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Minecraft's main hand is the selected hotbar slot, not always slot 0.
        return slot == EquipmentSlot.MAINHAND ? inventory.f_35974_.get(0) : super.m_6844_(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.f_35974_.set(0, stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    /** A player's type is not saved, so nothing is written. */
    @Override
    public boolean m_20223_(CompoundTag tag) {
        return false;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack held = m_21205_();
        // Full damage every hit: Minecraft's attack-strength scaling, criticals, sweeps and
        // enchantment bonus are left out.
        float damage = (float) m_21051_(Attributes.f_22281_).m_22135_();
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living) {
            held.m_41640_(living, this);
        }
    }

    /** The engine's right click with an item in the air. */
    public void useItem(InteractionHand hand) {
        // Cooldowns are not checked, unlike Minecraft, which passes when the item is cooling down.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this))) return;
        setItemInHand(hand, m_21120_(hand).m_41682_(m_9236_(), this, hand).getObject());
    }

    /** The engine's right click on an entity: Forge's event, then the held item's interaction. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target))) return InteractionResult.PASS;
        ItemStack held = m_21120_(hand);
        // The target's own interaction, tried first in Minecraft, is skipped.
        return target instanceof LivingEntity living && !held.m_41619_()
                ? held.m_41647_(this, living, hand) : InteractionResult.PASS;
    }
}
