// Stand-in for Minecraft's ParticleTypes: the particles Compound V sends, under their real ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = create("flame");
    public static final SimpleParticleType f_123747_ = create("flash");
    public static final SimpleParticleType f_123756_ = create("lava");
    public static final SimpleParticleType f_123759_ = create("poof");
    public static final SimpleParticleType f_123762_ = create("smoke");
    public static final SimpleParticleType f_123769_ = create("splash");
    public static final SimpleParticleType f_123796_ = create("cloud");
    public static final SimpleParticleType f_123810_ = create("end_rod");
    public static final SimpleParticleType f_123812_ = create("explosion_emitter");
    public static final SimpleParticleType f_123813_ = create("explosion");
    public static final SimpleParticleType f_175830_ = create("electric_spark");
    public static final SimpleParticleType f_235902_ = create("sonic_boom");

    private ParticleTypes() {
    }

    /**
     * Only builds the type, unlike Minecraft, which also registers each particle type in its
     * built-in registry.
     */
    private static SimpleParticleType create(String name) {
        return new SimpleParticleType(new ResourceLocation(name));
    }
}
