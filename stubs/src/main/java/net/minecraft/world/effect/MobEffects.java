// Stand-in for Minecraft's MobEffects: the effects Compound V applies, under their real ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class MobEffects {
    public static final MobEffect f_19591_ = register("slow_falling");
    public static final MobEffect f_19593_ = register("dolphins_grace");
    public static final MobEffect f_19596_ = register("speed");
    public static final MobEffect f_19597_ = register("slowness");
    public static final MobEffect f_19600_ = register("strength");
    public static final MobEffect f_19603_ = register("jump_boost");
    public static final MobEffect f_19604_ = register("nausea");
    public static final MobEffect f_19605_ = register("regeneration");
    public static final MobEffect f_19606_ = register("resistance");
    public static final MobEffect f_19607_ = register("fire_resistance");
    public static final MobEffect f_19608_ = register("water_breathing");
    public static final MobEffect f_19609_ = register("invisibility");
    public static final MobEffect f_19610_ = register("blindness");
    public static final MobEffect f_19611_ = register("night_vision");
    public static final MobEffect f_19613_ = register("weakness");
    public static final MobEffect f_19617_ = register("absorption");
    public static final MobEffect f_19619_ = register("glowing");
    public static final MobEffect f_19621_ = register("luck");

    private MobEffects() {
    }

    private static MobEffect register(String name) {
        // Every effect here is neutral and white, with no attribute modifiers; in Minecraft, for
        // example, speed is beneficial and raises movement speed.
        MobEffect effect = new MobEffect(MobEffectCategory.NEUTRAL, 0xFFFFFF);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
        return effect;
    }
}
