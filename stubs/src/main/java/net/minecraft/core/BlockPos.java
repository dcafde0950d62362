// Stand-in for Minecraft's BlockPos: only what Compound V calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos m_274446_(Position position) {
        return m_274561_(position.m_7096_(), position.m_7098_(), position.m_7094_());
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7494_() {
        return m_7918_(0, 1, 0);
    }

    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    /**
     * Always a new BlockPos; Minecraft's plain BlockPos returns itself for a zero offset.
     */
    public BlockPos m_7918_(int x, int y, int z) {
        return new BlockPos(m_123341_() + x, m_123342_() + y, m_123343_() + z);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            set(x, y, z);
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }
}
