// Stand-in for Forge's KeyConflictContext: only what Compound V calls.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    UNIVERSAL,
    GUI,
    IN_GAME
}
