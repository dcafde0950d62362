// Stand-in for Minecraft's Feature: only what Compound V calls.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    protected Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    public Codec<FC> codec() {
        return codec;
    }

    /**
     * Only the codec is kept; the game's setBlock helper is absent.
     */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
