/*
 * Record pairing an ability's slot and id with its energy and cooldown costs, color and hold or
 * ultimate flags.
 */
package com.dallarex.compoundv.power;

public record AbilityDefinition(
        AbilitySlot slot,
        String id,
        int energyCost,
        int cooldownTicks,
        int color,
        boolean hold,
        boolean ultimate
) {
    public String translationKey(PowerSet powerSet) {
        return "compoundv.ability." + powerSet.id() + "." + id;
    }

    public int cooldownSeconds() {
        // Floors to whole seconds with a minimum of 1: 10 or 30 ticks both give 1.
        return Math.max(1, cooldownTicks / 20);
    }
}
