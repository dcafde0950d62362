// Stand-in for Minecraft's MapColor: only what Compound V calls.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();

    private MapColor() {
    }
}
