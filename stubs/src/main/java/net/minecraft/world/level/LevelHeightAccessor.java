// Stand-in for Minecraft's LevelHeightAccessor: only what Compound V calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();
}
