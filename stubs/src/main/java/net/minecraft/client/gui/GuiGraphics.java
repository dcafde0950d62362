// Stand-in for Minecraft's GuiGraphics: keeps what was filled and written instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        // Stores the corners as given, while the real fill swaps them into order before drawing.
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(x, y, text, color));
        return x + font.m_92895_(text);
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Text(int x, int y, String text, int color) {
    }
}
