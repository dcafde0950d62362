// Stand-in for Minecraft's KeyMapping: a named key whose down state the host sets.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final InputConstants.Key defaultKey;
    private boolean isDown;

    /**
     * Ignores name, conflict context and category, which the real class keeps.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.defaultKey = type.m_84895_(keyCode);
    }

    public InputConstants.Key m_90861_() {
        return defaultKey;
    }

    public boolean m_90857_() {
        return isDown;
    }

    public void m_7249_(boolean down) {
        this.isDown = down;
    }
}
