// Stand-in for Minecraft's ParticleOptions: only what Compound V calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
