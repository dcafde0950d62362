// Stand-in for Minecraft's MobEffectInstance: only what Compound V calls.
package net.minecraft.world.effect;

/**
 * Unlike the game's instance, tick only counts the duration down; it takes no entity and applies
 * no effect.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;
    private final boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    // Counts one tick down; false once the effect has run out.
    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x" + (amplifier + 1) + " " + duration + "t" + (ambient ? " ambient" : "") + (showIcon ? "" : " no-icon");
    }
}
