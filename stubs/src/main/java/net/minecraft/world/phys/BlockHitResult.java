// Stand-in for Minecraft's BlockHitResult: only what Compound V calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    /**
     * All arguments are dropped, unlike Minecraft, which keeps them for getters.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    }
}
