// Stand-in for Minecraft's HitResult: only what Compound V calls.
package net.minecraft.world.phys;

public abstract class HitResult {
}
