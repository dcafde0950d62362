// Stand-in for Minecraft's RenderType: named render layers.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110504_() {
        return LINES;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
