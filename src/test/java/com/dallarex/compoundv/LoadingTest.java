/*
 * Checks what loading the mod registers: the entries under the compoundv namespace in each Forge
 * registry, the creative tab and its contents, the common config, the network message types, the
 * command root, key mappings and the HUD overlay. A second test checks that the start runs
 * commands and reports a bad one as chat text rather than an exception.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.network.HeroAppearancePacket;
import com.dallarex.compoundv.network.ModNetwork;
import com.dallarex.compoundv.network.PowerSyncPacket;
import com.dallarex.compoundv.network.UseAbilityPacket;
import com.dallarex.compoundv.registry.ModCreativeTabs;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadingTest extends GameTest {
    @Test
    void loadingTheModRegistersEverything() {
        ModLoader loader = ModLoader.get();
        // Only entries in the compoundv namespace are counted, so built-in blocks and items do not
        // affect the totals.
        assertEquals(4, ours(ForgeRegistries.BLOCKS));
        assertEquals(15, ours(ForgeRegistries.ITEMS));
        assertEquals(1, ours(ForgeRegistries.MOB_EFFECTS));
        assertEquals(1, ours(ForgeRegistries.FEATURES));
        assertEquals(1, ours(ForgeRegistries.CREATIVE_MODE_TABS));
        CreativeModeTab tab = ModCreativeTabs.COMPOUND_V_TAB.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        // The tab lists 15 entries, the same as the number of registered items, once its contents
        // are built with these parameters.
        assertEquals(15, tab.m_261235_().size());
        assertEquals("Compound V", tab.m_40786_().getString());
        assertTrue(loader.context.configs().contains(new ModConfig(ModConfig.Type.COMMON, CommonConfig.SPEC, "compoundv")));
        // Exactly these three packet classes are registered, with no others.
        assertEquals(Set.of(UseAbilityPacket.class, PowerSyncPacket.class, HeroAppearancePacket.class), ModNetwork.CHANNEL.messageTypes());
        assertNotNull(game.server.m_129892_().m_82094_().getRoot().getChild("compoundv"));
        // Eight key mappings match the eight ability key letters R G V B N H J U.
        assertEquals(8, loader.keyMappings.size());
        assertTrue(loader.overlays.containsKey(new ResourceLocation("compoundv", "power_hud")));
    }

    @Test
    void theStartRunsCommandsAndReportsErrors() {
        String output = run("/compoundv debug", "/compoundv nosuch");
        assertTrue(output.contains("[chat] Compound V Debug: Dev hero=none energy=0/100 ultimate=0 tempTicks=0 mutationTicks=0"), output);
        // An unknown subcommand comes back as a chat error.
        assertTrue(output.contains("[chat] Incorrect argument for command"), output);
        // The output must not mention "Exception".
        assertFalse(output.contains("Exception"), output);
    }

    private static <T> long ours(IForgeRegistry<T> registry) {
        // Each value's registry key is looked up and its m_135827_ compared with "compoundv".
        return registry.getValues().stream().filter(value -> registry.getKey(value).m_135827_().equals("compoundv")).count();
    }
}
