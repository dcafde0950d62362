/*
 * Registers one mob effect under the id v_sickness, built by VSicknessEffect's no-argument
 * constructor, in a deferred register that register(modBus) attaches to the mod event bus.
 */
package com.dallarex.compoundv.registry;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.effect.VSicknessEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    private static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CompoundVMod.MODID);

    /**
     * get() on this holder resolves only after the registry event has filled it.
     */
    public static final RegistryObject<MobEffect> V_SICKNESS = EFFECTS.register("v_sickness",
            VSicknessEffect::new);

    private ModEffects() {
    }

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
