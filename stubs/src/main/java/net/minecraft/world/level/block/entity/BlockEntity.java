// Stand-in for Minecraft's BlockEntity: only what Compound V calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos f_58858_;
    private final BlockState state;

    public BlockEntity(BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
        this.state = state;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return state;
    }
}
