/*
 * Registers one creative mode tab under the crossover_gadgets namespace through a DeferredRegister
 * and fills it from the items held in ModItems. The tab exists only once register has been called
 * with the mod event bus, and its contents are resolved when the builder and its lambdas run, not
 * when the class loads.
 */
package com.caldavo;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "crossover_gadgets");

    /**
     * Every get() on ModItems sits inside a supplier or lambda, so items are looked up only after
     * item registration, never at class load.
     */
    public static final RegistryObject<CreativeModeTab> CROSSOVER_TAB = CREATIVE_MODE_TABS.register("crossover_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.crossover_gadgets.crossover_tab"))
                    .m_257737_(() -> ModItems.SANDVICH.get().m_7968_())
                    .m_257501_((p, o) -> {
                        // Entries appear in this order, and all sixteen items registered in
                        // ModItems are listed, so a newly added item needs its own line here.
                        o.m_246326_(ModItems.SANDVICH.get());
                        o.m_246326_(ModItems.DALOKOHS_BAR.get());
                        o.m_246326_(ModItems.JEVILSTAIL.get());
                        o.m_246326_(ModItems.DEALMAKER.get());
                        o.m_246326_(ModItems.BACKSTABKNIFE.get());
                        o.m_246326_(ModItems.GUNSLINGER.get());
                        o.m_246326_(ModItems.INVWATCH.get());
                        o.m_246326_(ModItems.BLACKSHARD.get());
                        o.m_246326_(ModItems.SHADOWMANTLE.get());
                        o.m_246326_(ModItems.THORN_RING.get());
                        o.m_246326_(ModItems.CIGARETTE.get());
                        o.m_246326_(ModItems.FUNNY_BONE.get());
                        o.m_246326_(ModItems.FIRE_AXE.get());
                        o.m_246326_(ModItems.RING_BAG.get());
                        o.m_246326_(ModItems.GAME_GLOVE.get());
                        o.m_246326_(ModItems.MOB_BALL.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
