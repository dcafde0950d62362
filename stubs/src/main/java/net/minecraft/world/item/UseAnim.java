// Stand-in for Minecraft's UseAnim: only what Compound V calls.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    BOW
}
