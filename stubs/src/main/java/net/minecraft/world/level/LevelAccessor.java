// Stand-in for Minecraft's LevelAccessor: only what Compound V calls.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockAndTintGetter, LevelWriter, LevelHeightAccessor, EntityGetter {
}
