// Stand-in for Minecraft's ItemStack: an item, a count, its damage and its NBT; the empty stack holds no item.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ListTag m_41785_() {
        return tag != null && tag.m_128423_("Enchantments") instanceof ListTag list ? list : new ListTag();
    }

    public boolean m_41793_() {
        return !m_41785_().isEmpty();
    }

    public int m_41773_() {
        return damage;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Only adds: Minecraft also skips undamageable items and creative players, applies
        // Unbreaking, and calls onBroken and shrinks the stack once damage reaches the maximum.
        damage += amount;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return item.m_7203_(level, player, hand);
    }

    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
        return item.m_6880_(this, player, target, hand);
    }

    public void m_41640_(LivingEntity target, Player attacker) {
        if (!m_41619_()) {
            item.m_7579_(this, target, attacker);
        }
    }

    public Component m_41786_() {
        // A custom name in the tag is ignored, unlike Minecraft.
        return Component.m_237115_(item.m_5524_());
    }

    /** The name, then the lines the item adds. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // Minecraft adds more, such as enchantments and attribute modifiers.
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }
}
