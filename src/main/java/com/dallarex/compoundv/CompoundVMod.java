/*
 * Entry point for the compoundv mod: its constructor hooks each content registry onto the mod
 * event bus, registers the common config, subscribes the command and power handlers to the global
 * Forge bus, and defers network channel setup to the common setup event.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.command.ModCommands;
import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.network.ModNetwork;
import com.dallarex.compoundv.power.PowerManager;
import com.dallarex.compoundv.registry.ModBlocks;
import com.dallarex.compoundv.registry.ModCreativeTabs;
import com.dallarex.compoundv.registry.ModEffects;
import com.dallarex.compoundv.registry.ModFeatures;
import com.dallarex.compoundv.registry.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(CompoundVMod.MODID)
public final class CompoundVMod {
    public static final String MODID = "compoundv";
    public static final Logger LOGGER = LogUtils.getLogger();

public CompoundVMod(FMLJavaModLoadingContext context) {
IEventBus modBus = context.getModEventBus();
ModBlocks.register(modBus);
ModItems.register(modBus);
ModEffects.register(modBus);
ModFeatures.register(modBus);
ModCreativeTabs.register(modBus);
modBus.addListener(this::commonSetup);

context.registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
// Registering the classes rather than instances means only their static @SubscribeEvent methods
// receive events.
MinecraftForge.EVENT_BUS.register(ModCommands.class);
MinecraftForge.EVENT_BUS.register(PowerManager.class);
}
private void commonSetup(FMLCommonSetupEvent event) {
    // enqueueWork runs the registration on the main thread after the parallel setup phase instead
    // of inside it.
    event.enqueueWork(ModNetwork::register);
}
}
