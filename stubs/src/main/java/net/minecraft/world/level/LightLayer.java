// Stand-in for Minecraft's LightLayer: only what Compound V calls.
package net.minecraft.world.level;

public enum LightLayer {
    SKY,
    BLOCK
}
