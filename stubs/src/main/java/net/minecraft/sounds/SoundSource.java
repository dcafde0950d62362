// Stand-in for Minecraft's SoundSource: only what Compound V calls.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    PLAYERS
}
