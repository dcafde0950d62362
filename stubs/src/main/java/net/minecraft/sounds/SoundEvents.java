// Stand-in for Minecraft's SoundEvents: the sounds Compound V plays, under their real ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11736_ = create("block.beacon.activate");
    public static final SoundEvent f_11737_ = create("block.beacon.ambient");
    public static final SoundEvent f_11738_ = create("block.beacon.deactivate");
    public static final SoundEvent f_11739_ = create("block.beacon.power_select");
    public static final SoundEvent f_11857_ = create("entity.ender_pearl.throw");
    public static final SoundEvent f_11871_ = create("entity.experience_orb.pickup");
    public static final SoundEvent f_11913_ = create("entity.generic.explode");
    public static final SoundEvent f_11928_ = create("entity.firework_rocket.blast");
    public static final SoundEvent f_12057_ = create("entity.iron_golem.attack");
    public static final SoundEvent f_12089_ = create("entity.lightning_bolt.impact");
    public static final SoundEvent f_12090_ = create("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12346_ = create("item.shield.block");
    public static final SoundEvent f_12517_ = create("item.trident.riptide_1");
    public static final SoundEvent f_12518_ = create("item.trident.riptide_2");
    public static final SoundEvent f_12519_ = create("item.trident.riptide_3");
    public static final SoundEvent f_12563_ = create("entity.wither.spawn");
    public static final SoundEvent f_144243_ = create("block.amethyst_block.chime");
    public static final SoundEvent f_215771_ = create("entity.warden.sonic_boom");

    private SoundEvents() {
    }

    /**
     * Only builds the event, unlike Minecraft, which also registers each sound event in its
     * built-in registry.
     */
    private static SoundEvent create(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
