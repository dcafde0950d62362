// Stand-in for Minecraft's MapColor: only what Compound V calls.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor(6);
    public static final MapColor f_283869_ = new MapColor(17);
    public static final MapColor f_283927_ = new MapColor(29);

    public final int f_283805_;

    private MapColor(int id) {
        this.f_283805_ = id;
    }
}
