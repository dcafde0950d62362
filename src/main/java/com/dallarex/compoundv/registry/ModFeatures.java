/*
 * Registers one world-generation feature, built by SecretLaboratoryFeature, under the id
 * secret_laboratory in a deferred register that register(modBus) attaches to the mod event bus.
 */
package com.dallarex.compoundv.registry;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.world.SecretLaboratoryFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    private static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, CompoundVMod.MODID);

    /**
     * The type parameter and the constructor argument both use NoneFeatureConfiguration, so the
     * feature is placed without per-placement settings.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> SECRET_LABORATORY =
            FEATURES.register("secret_laboratory", () -> new SecretLaboratoryFeature(NoneFeatureConfiguration.f_67815_));

    private ModFeatures() {
    }

    public static void register(IEventBus modBus) {
        FEATURES.register(modBus);
    }
}
