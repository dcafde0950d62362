/*
 * Bundles an AbilityDefinition with the behavior, power, range and optional effect that
 * ConfiguredHeroPower.perform reads. Three factories build it, differing only in the hold flag and
 * in whether an effect is set.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.AbilitySlot;

import net.minecraft.world.effect.MobEffect;

public record HeroAbility(
        AbilityDefinition definition,
        AbilityBehavior behavior,
        float power,
        double range,
        MobEffect effect,
        int amplifier) {

    /**
     * Single-press ability with no effect; the definition's last flag is true only for the
     * ULTIMATE slot.
     */
    public static HeroAbility of(AbilitySlot slot, String id, int energyCost, int cooldownTicks, int color,
            AbilityBehavior behavior, float power, double range) {
        return new HeroAbility(new AbilityDefinition(slot, id, energyCost, cooldownTicks, color,
                false, slot == AbilitySlot.ULTIMATE), behavior, power, range, null, 0);
    }

    /**
     * Same as of, but marks the definition as held, so ConfiguredHeroPower runs it on each tick
     * while its slot is active.
     */
    public static HeroAbility hold(AbilitySlot slot, String id, int energyCost, int cooldownTicks, int color,
            AbilityBehavior behavior, float power, double range) {
        return new HeroAbility(new AbilityDefinition(slot, id, energyCost, cooldownTicks, color,
                true, slot == AbilitySlot.ULTIMATE), behavior, power, range, null, 0);
    }

    /**
     * Always uses the BUFF behavior with power and range 0, because that case only applies the
     * effect and plays a sound.
     */
    public static HeroAbility buff(AbilitySlot slot, String id, int energyCost, int cooldownTicks, int color,
            MobEffect effect, int amplifier) {
        return new HeroAbility(new AbilityDefinition(slot, id, energyCost, cooldownTicks, color,
                false, slot == AbilitySlot.ULTIMATE), AbilityBehavior.BUFF, 0, 0, effect, amplifier);
    }
}
