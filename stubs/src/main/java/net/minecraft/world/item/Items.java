// Stand-in for Minecraft's Items: the vanilla items Compound V names, under their real ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game, the dragon egg is a plain Item here, and no rarity is set on any item.
 */
public final class Items {
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
    public static final Item f_42104_ = register("dragon_egg", new Item(new Item.Properties()));
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1)));

    private Items() {
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
