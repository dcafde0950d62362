/*
 * Seventeen behaviour tags; AdditionalHeroPowers passes one into each HeroAbility.of and
 * HeroAbility.hold entry.
 */
package com.dallarex.compoundv.power.hero;

public enum AbilityBehavior {
    BLAST,
    DASH,
    AREA_SLAM,
    SONIC_CLAP,
    BUFF,
    STEALTH,
    REVEAL,
    LIGHTNING,
    FIRE_STREAM,
    EXPLOSION,
    HEAL,
    WATER_SURGE,
    TECH_SNARE,
    INTELLECT,
    SHOCKWAVE,
    SHIELD,
    ULTIMATE_NOVA
}
