// Stand-in for Minecraft's InteractionResult: only what Compound V calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
