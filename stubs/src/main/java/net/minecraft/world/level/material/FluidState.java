// Stand-in for Minecraft's FluidState: the stand-in world holds no fluids, so no state is a fluid source.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {
    }

    public boolean m_76170_() {
        return false;
    }
}
