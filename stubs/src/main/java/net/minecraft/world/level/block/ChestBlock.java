// Stand-in for Minecraft's ChestBlock: only what Compound V calls.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ChestBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_51478_ = new DirectionProperty("facing");

    private final BlockState defaultState;

    public ChestBlock(Properties properties) {
        super(properties);
        // The default state holds only the facing, where Minecraft's chest also has its type and
        // waterlogged values.
        this.defaultState = new BlockState(this, Map.of(f_51478_, Direction.NORTH));
    }

    @Override
    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }
}
