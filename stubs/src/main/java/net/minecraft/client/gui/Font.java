// Stand-in for Minecraft's Font: every character six pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public static final int CHARACTER_WIDTH = 6;

    /**
     * Six pixels per character, unlike Minecraft's per-glyph widths.
     */
    public int m_92895_(String text) {
        return text.length() * CHARACTER_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    public String m_92834_(String text, int width) {
        return text.substring(0, Math.min(text.length(), width / CHARACTER_WIDTH));
    }
}
