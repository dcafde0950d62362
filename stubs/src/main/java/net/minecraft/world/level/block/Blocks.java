// Stand-in for Minecraft's Blocks: the vanilla blocks Compound V and the start name, under their real ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only strength, light and the chest's class are set; the game's map colours, sounds, tool
 * requirements and other block properties are left out.
 */
public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_280170_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50752_ = register("bedrock", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));
    public static final Block f_50087_ = register("chest", new ChestBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F)));
    public static final Block f_50183_ = register("iron_bars", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));
    public static final Block f_50386_ = register("sea_lantern", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60953_(state -> 15)));
    public static final Block f_50472_ = register("smooth_quartz", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F)));
    public static final Block f_152498_ = register("tinted_glass", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F)));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
