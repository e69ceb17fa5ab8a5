/*
 * Declares every item of the crossover_gadgets namespace as a RegistryObject in one
 * DeferredRegister, and each supplier creates its item only when the item registry is filled.
 * Other code, such as the creative tab and the client property setup, reads these fields through
 * get(), so register must already have been called on the mod event bus. Thirteen entries share
 * the same chain of m_41487_(1) and Rarity.RARE, and the last three differ.
 */
package com.caldavo;

import com.caldavo.item.BackstabKnifeItem;
import com.caldavo.item.BlackShardItem;
import com.caldavo.item.CigarreteItem;
import com.caldavo.item.DalokohsBarItem;
import com.caldavo.item.DealmakerItem;
import com.caldavo.item.FireAxeItem;
import com.caldavo.item.FunnyBoneItem;
import com.caldavo.item.GameGloveItem;
import com.caldavo.item.GunslingerItem;
import com.caldavo.item.InvisibilityWatchItem;
import com.caldavo.item.JevilstailItem;
import com.caldavo.item.MobBallItem;
import com.caldavo.item.RingBagItem;
import com.caldavo.item.SandvichItem;
import com.caldavo.item.ShadowMantleItem;
import com.caldavo.item.ThornRingItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * The second argument is the namespace for every id below, so each item becomes
     * crossover_gadgets:<name>.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "crossover_gadgets");

    /**
     * The string, not the field name, is the item's id in resources and saved data, so renaming
     * the field is harmless but changing the string is not.
     */
    public static final RegistryObject<Item> SANDVICH = ITEMS.register("sandvich",
        () -> new SandvichItem(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> DALOKOHS_BAR = ITEMS.register("dalokohs_bar",
        () -> new DalokohsBarItem(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> DEALMAKER = ITEMS.register("dealmaker",
            () -> new DealmakerItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> JEVILSTAIL = ITEMS.register("jevilstail",
            () -> new JevilstailItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    /**
     * Field and id differ here: BACKSTABKNIFE registers as backstab_knife, and ClientSetup
     * attaches its backstab property to this object.
     */
    public static final RegistryObject<Item> BACKSTABKNIFE = ITEMS.register("backstab_knife",
            () -> new BackstabKnifeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> GUNSLINGER = ITEMS.register("gunslinger",
            () -> new GunslingerItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    /**
     * Resource files must use the id inv_watch, not the field name INVWATCH.
     */
    public static final RegistryObject<Item> INVWATCH = ITEMS.register("inv_watch",
            () -> new InvisibilityWatchItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> SHADOWMANTLE = ITEMS.register("shadow_mantle",
            () -> new ShadowMantleItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> BLACKSHARD = ITEMS.register("black_shard",
            () -> new BlackShardItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> THORN_RING = ITEMS.register("thorn_ring",
            () -> new ThornRingItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    /**
     * The class is CigarreteItem while the id is cigarette, and only the id string matters outside
     * the code.
     */
    public static final RegistryObject<Item> CIGARETTE = ITEMS.register("cigarette",
            () -> new CigarreteItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> FUNNY_BONE = ITEMS.register("funny_bone",
            () -> new FunnyBoneItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe",
            () -> new FireAxeItem(new Item.Properties()
                    .m_41487_(1)
                    .m_41497_(Rarity.RARE)));

    /**
     * RING_BAG keeps m_41487_(1) but sets no rarity, unlike the entries above.
     */
    public static final RegistryObject<Item> RING_BAG = ITEMS.register("ring_bag",
            () -> new RingBagItem(new Item.Properties().m_41487_(1)));

    /**
     * GAME_GLOVE uses unmodified Properties, so it gets neither m_41487_ nor a rarity.
     */
    public static final RegistryObject<Item> GAME_GLOVE = ITEMS.register("game_glove",
            () -> new GameGloveItem(new Item.Properties()));

    public static final RegistryObject<Item> MOB_BALL = ITEMS.register("mob_ball",
            () -> new MobBallItem(new Item.Properties().m_41487_(1)));

    /**
     * Must run while the mod is constructed, before registry events fire; otherwise none of these
     * suppliers run and no get() above can return an item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
