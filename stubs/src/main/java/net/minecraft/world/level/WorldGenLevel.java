// Stand-in for Minecraft's WorldGenLevel: only what Compound V calls.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
