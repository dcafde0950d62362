// Stand-in for Minecraft's BlockState (with StateHolder and BlockStateBase folded in): only what Compound V calls.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block.properties().air;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties().destroyTime;
    }

    public int m_60791_() {
        return block.properties().lightEmission.applyAsInt(this);
    }

    public FluidState m_60819_() {
        // Waterlogged states give water in Minecraft but the empty fluid here.
        return FluidState.EMPTY;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // Any property is added, whereas Minecraft throws for one the state lacks.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
