// Stand-in for Forge's ForgeRegistries: the registries Compound V fills, in the order the loader fills them.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * Only these five registries exist, made eagerly in declaration order; Forge's ForgeRegistries
 * holds many more, and byKey throws for any other key.
 */
public final class ForgeRegistries {
    private static final List<IForgeRegistry<?>> ALL = new ArrayList<>();

    public static final IForgeRegistry<Block> BLOCKS = create(ResourceKey.m_135788_(new ResourceLocation("block")));
    public static final IForgeRegistry<Item> ITEMS = create(ResourceKey.m_135788_(new ResourceLocation("item")));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create(ResourceKey.m_135788_(new ResourceLocation("mob_effect")));
    public static final IForgeRegistry<Feature<?>> FEATURES = create(ResourceKey.m_135788_(new ResourceLocation("worldgen/feature")));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = create(Registries.f_279569_);

    private ForgeRegistries() {
    }

    public static List<IForgeRegistry<?>> all() {
        return ALL;
    }

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) ALL.stream().filter(registry -> registry.getRegistryKey().equals(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registry " + key));
    }

    private static <V> IForgeRegistry<V> create(ResourceKey<Registry<V>> key) {
        IForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.add(registry);
        return registry;
    }
}
