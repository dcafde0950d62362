// Stand-in for Minecraft's BlockAndTintGetter: only what Compound V calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    int m_45517_(LightLayer layer, BlockPos pos);
}
