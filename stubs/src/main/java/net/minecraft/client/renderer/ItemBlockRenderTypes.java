// Stand-in for Minecraft's ItemBlockRenderTypes: nothing is drawn, so a block's render layer is taken and not kept.
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

public final class ItemBlockRenderTypes {
    private ItemBlockRenderTypes() {
    }

    public static void setRenderLayer(Block block, RenderType type) {
    }
}
