/*
 * Declares one creative tab in a deferred register keyed by the mod id and attaches it to the mod
 * event bus through register(modBus). The tab is built from a supplier. Its icon and its item list
 * are given as lambdas, so the ModItems entries they read are resolved with get() only when those
 * lambdas run.
 */
package com.dallarex.compoundv.registry;

import com.dallarex.compoundv.CompoundVMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, CompoundVMod.MODID);

    @SuppressWarnings("null")
    public static final RegistryObject<CreativeModeTab> COMPOUND_V_TAB = TABS.register("compound_v", () ->
            CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257941_(Component.m_237115_("itemGroup.compoundv.compound_v"))
                    .m_257737_(() -> ModItems.COMPOUND_V.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        // Each call adds one item, and the tab lists them in call order; an item
                        // not named here does not appear in this tab.
                        output.m_246326_(ModItems.COMPOUND_V.get());
                        output.m_246326_(ModItems.TEMP_V.get());
                        output.m_246326_(ModItems.ANCIENT_LAB_KEYCARD.get());
                        output.m_246326_(ModItems.END_LAB_KEYCARD.get());
                        output.m_246326_(ModItems.MANSION_LAB_KEYCARD.get());
                        output.m_246326_(ModItems.NETHER_ADRENAL_GLAND.get());
                        output.m_246326_(ModItems.ENDER_CATALYST.get());
                        output.m_246326_(ModItems.ECHO_RECEPTOR.get());
                        output.m_246326_(ModItems.LUMINOUS_CORE.get());
                        output.m_246326_(ModItems.SOLDIER_BOY_SHIELD.get());
                        output.m_246326_(ModItems.TEK_KNIGHT_BATON.get());
                        output.m_246326_(ModItems.LAMPLIGHTER_STAFF.get());
                        output.m_246326_(ModItems.LAB_PLATING.get());
                        output.m_246326_(ModItems.REINFORCED_GLASS.get());
                        output.m_246326_(ModItems.VOUGHT_CONSOLE.get());
                    })
                    .m_257652_());

    private ModCreativeTabs() {
    }

    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
