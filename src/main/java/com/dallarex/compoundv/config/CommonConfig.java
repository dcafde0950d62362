/*
 * Declares two boolean settings in one Forge config spec built from a shared builder: whether hero
 * appearance overlays are synced and rendered, and whether top-tier beams may break weak blocks.
 */
package com.dallarex.compoundv.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CommonConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue HERO_APPEARANCE = BUILDER
        .comment("When enabled, Compound V synchronizes and renders hero appearance overlays for powered players.")
        .define("heroAppearance", true);

    public static final ForgeConfigSpec.BooleanValue WEAK_BLOCK_DESTRUCTION = BUILDER
        .comment("When enabled, top-tier beam abilities can destroy weak blocks.")
        .define("weakBlockDestruction", true);

    /**
     * Built after both defines, so SPEC holds exactly these two values.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private CommonConfig() {
    }
}
