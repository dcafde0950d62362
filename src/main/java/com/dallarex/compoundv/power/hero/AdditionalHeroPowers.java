/*
 * A static factory that maps eleven PowerSet values to ConfiguredHeroPower instances built purely
 * from literal data. Each hero gets an ordered list of HeroAbility entries keyed by AbilitySlot, a
 * list of PassiveEffect pairs (a MobEffects constant and an integer), and five trailing
 * constructor arguments. Entries come from three builders: of takes a behaviour and two numbers,
 * hold takes the same argument shape, and buff takes an effect and an integer in place of the
 * behaviour and numbers. create dispatches on the set, and every call constructs a fresh profile,
 * so nothing is cached or shared between callers.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.PowerProfile;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;

import net.minecraft.world.effect.MobEffects;

public final class AdditionalHeroPowers {
    /**
     * Private and empty, so the class is reached only through create.
     */
    private AdditionalHeroPowers() {
    }

    /**
     * Any other PowerSet, such as A_TRAIN, falls to default and throws IllegalArgumentException
     * naming the set, while a null set throws NullPointerException from the switch itself. Callers
     * must route only these eleven sets here.
     */
    public static PowerProfile create(PowerSet set) {
        return switch (set) {
            case SOLDIER_BOY -> soldierBoy();
            case STORMFRONT -> stormfront();
            case THE_DEEP -> theDeep();
            case KIMIKO -> kimiko();
            case TRANSLUCENT -> translucent();
            case BUTCHER_TEMP_V -> butcherTempV();
            case FIRECRACKER -> firecracker();
            case SISTER_SAGE -> sisterSage();
            case TEK_KNIGHT -> tekKnight();
            case LAMPLIGHTER -> lamplighter();
            case SHOCKWAVE -> shockwave();
            default -> throw new IllegalArgumentException("No additional hero for " + set);
        };
    }

    /**
     * Six entries, PRIMARY through QUINARY plus ULTIMATE. shield_charge is the only DASH entry in
     * this class with a non-zero first number (5.0f); every other dash passes 0.0f. Both passives
     * pass 1, whereas most passives in this class pass 0.
     */
    private static PowerProfile soldierBoy() {
        return new ConfiguredHeroPower(PowerSet.SOLDIER_BOY, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "shield_charge", 22, 70, 0x4E6A4A, AbilityBehavior.DASH, 5.0f, 2.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "radiation_blast", 36, 150, 0x7DFF5B, AbilityBehavior.EXPLOSION, 14.0f, 5.5),
                HeroAbility.hold(AbilitySlot.TERTIARY, "chest_beam", 8, 35, 0xA7FF72, AbilityBehavior.FIRE_STREAM, 8.0f, 23.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "seismic_slam", 32, 140, 0x8D6F45, AbilityBehavior.AREA_SLAM, 12.0f, 6.0),
                HeroAbility.of(AbilitySlot.QUINARY, "combat_stimulant", 24, 180, 0xD9D9B0, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "nuclear_discharge", 70, 700, 0xC7FF4D, AbilityBehavior.ULTIMATE_NOVA, 28.0f, 12.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19606_, 1), new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19600_, 1)), 165, 4.0f, 0.55f, 0.35f, false);
    }

    /**
     * This is the only factory here that passes true as the last constructor argument; every other
     * one passes false. lightning_stream goes through hold, while chain_bolt shares the LIGHTNING
     * behaviour through of.
     */
    private static PowerProfile stormfront() {
        return new ConfiguredHeroPower(PowerSet.STORMFRONT, List.of(
                HeroAbility.hold(AbilitySlot.PRIMARY, "lightning_stream", 7, 25, 0xB58CFF, AbilityBehavior.LIGHTNING, 7.0f, 27.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "storm_dash", 20, 65, 0xD7C7FF, AbilityBehavior.DASH, 0.0f, 2.3),
                HeroAbility.of(AbilitySlot.TERTIARY, "chain_bolt", 32, 110, 0xA86CFF, AbilityBehavior.LIGHTNING, 12.0f, 24.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "thunder_clap", 34, 145, 0xE4DAFF, AbilityBehavior.SONIC_CLAP, 10.0f, 6.5),
                HeroAbility.of(AbilitySlot.QUINARY, "static_armor", 24, 190, 0xC5A9FF, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "storm_cell", 65, 650, 0xC39BFF, AbilityBehavior.ULTIMATE_NOVA, 24.0f, 10.5)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19606_, 0), new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19591_, 0)), 160, 3.0f, 0.62f, 0.0f, true);
    }

    /**
     * Five entries with QUINARY filled but no ULTIMATE, unlike the nine heroes here whose lists
     * end in ULTIMATE. SHIELD and REVEAL entries pass 0.0f as the first number, and REVEAL keeps a
     * non-zero second number (24.0).
     */
    private static PowerProfile theDeep() {
        return new ConfiguredHeroPower(PowerSet.THE_DEEP, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "pressure_wave", 18, 70, 0x2CA7D8, AbilityBehavior.WATER_SURGE, 6.0f, 4.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "aquatic_surge", 12, 60, 0x62D4FF, AbilityBehavior.DASH, 0.0f, 1.6),
                HeroAbility.of(AbilitySlot.TERTIARY, "oceanic_sense", 14, 110, 0xA9F5FF, AbilityBehavior.REVEAL, 0.0f, 24.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "tidal_guard", 20, 160, 0x3C83B7, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.QUINARY, "marine_recovery", 22, 180, 0x6BE6FF, AbilityBehavior.HEAL, 8.0f, 0.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19608_, 0), new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19593_, 0)), 110, 1.0f, 0.82f, 0.75f, false);
    }

    /**
     * Five entries with no QUINARY. Its HEAL entry passes 12.0f with 0.0 as the second number, the
     * same pattern marine_recovery follows with 8.0f.
     */
    private static PowerProfile kimiko() {
        return new ConfiguredHeroPower(PowerSet.KIMIKO, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "feral_lunge", 16, 55, 0xD65050, AbilityBehavior.DASH, 0.0f, 1.8),
                HeroAbility.of(AbilitySlot.SECONDARY, "bone_breaker", 24, 85, 0xFF8F8F, AbilityBehavior.BLAST, 9.0f, 4.5),
                HeroAbility.of(AbilitySlot.TERTIARY, "rapid_healing", 28, 170, 0xFFB3B3, AbilityBehavior.HEAL, 12.0f, 0.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "silent_pounce", 18, 90, 0xAA4040, AbilityBehavior.STEALTH, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "feral_rage", 48, 450, 0xFF2B2B, AbilityBehavior.ULTIMATE_NOVA, 18.0f, 7.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19605_, 0), new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19600_, 0)), 125, 3.0f, 0.7f, 0.55f, false);
    }

    /**
     * The smallest list in the class: four entries with neither QUINARY nor ULTIMATE, so this
     * profile holds no entry for those two slots. Its passive list carries a single effect.
     */
    private static PowerProfile translucent() {
        return new ConfiguredHeroPower(PowerSet.TRANSLUCENT, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "carbon_stealth", 12, 65, 0xE7F4FF, AbilityBehavior.STEALTH, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "diamond_skin", 20, 180, 0xBFD6E6, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.TERTIARY, "refracted_strike", 22, 90, 0xFFFFFF, AbilityBehavior.BLAST, 8.0f, 5.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "vanish_burst", 26, 140, 0xD7ECF7, AbilityBehavior.SHOCKWAVE, 5.0f, 4.5)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19606_, 0)), 110, 1.8f, 0.58f, 0.75f, false);
    }

    /**
     * temp_rage goes through buff with MobEffects.f_19600_ at 2, while the passive list also holds
     * f_19600_, at 1. The same effect therefore appears twice with different integers.
     */
    private static PowerProfile butcherTempV() {
        return new ConfiguredHeroPower(PowerSet.BUTCHER_TEMP_V, List.of(
                HeroAbility.hold(AbilitySlot.PRIMARY, "temp_heat_vision", 8, 25, 0xFF4738, AbilityBehavior.FIRE_STREAM, 8.5f, 25.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "brutal_charge", 24, 80, 0xFF826B, AbilityBehavior.DASH, 0.0f, 2.1),
                HeroAbility.of(AbilitySlot.TERTIARY, "crowbar_combo", 26, 90, 0xD9D9D9, AbilityBehavior.BLAST, 11.0f, 4.2),
                HeroAbility.buff(AbilitySlot.QUATERNARY, "temp_rage", 30, 210, 0xFFB36B, MobEffects.f_19600_, 2),
                HeroAbility.of(AbilitySlot.ULTIMATE, "unstable_overdose", 55, 520, 0xFF1D1D, AbilityBehavior.ULTIMATE_NOVA, 22.0f, 8.5)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19600_, 1), new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19606_, 0)), 145, 4.0f, 0.64f, 0.45f, false);
    }

    /**
     * This is the only factory here that passes an empty passive list, so this hero gets no
     * PassiveEffect entries. Its one buff, showboat_rage, passes f_19596_ with 1.
     */
    private static PowerProfile firecracker() {
        return new ConfiguredHeroPower(PowerSet.FIRECRACKER, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "concussive_shot", 16, 55, 0xFF744D, AbilityBehavior.BLAST, 6.0f, 16.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "riot_echo", 22, 100, 0xFFB26B, AbilityBehavior.SONIC_CLAP, 6.0f, 4.5),
                HeroAbility.of(AbilitySlot.TERTIARY, "spark_cloud", 24, 125, 0xFFC55A, AbilityBehavior.FIRE_STREAM, 5.5f, 14.0),
                HeroAbility.buff(AbilitySlot.QUATERNARY, "showboat_rage", 18, 180, 0xFFDD92, MobEffects.f_19596_, 1),
                HeroAbility.of(AbilitySlot.ULTIMATE, "firecracker_barrage", 44, 430, 0xFF4C2A, AbilityBehavior.ULTIMATE_NOVA, 16.0f, 7.0)
        ), List.of(), 105, 1.5f, 0.88f, 0.8f, false);
    }

    /**
     * Its ULTIMATE uses INTELLECT rather than ULTIMATE_NOVA, the only ULTIMATE entry in the class
     * to do so. Its 0.0f first number with a non-zero second number (36.0) matches the pattern of
     * tactical_read's REVEAL entry.
     */
    private static PowerProfile sisterSage() {
        return new ConfiguredHeroPower(PowerSet.SISTER_SAGE, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "tactical_read", 8, 55, 0x8EE6FF, AbilityBehavior.REVEAL, 0.0f, 28.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "nerve_disruptor", 18, 90, 0xB7F4FF, AbilityBehavior.TECH_SNARE, 5.0f, 18.0),
                HeroAbility.of(AbilitySlot.TERTIARY, "predicted_counter", 20, 160, 0xD9FBFF, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "exploit_weakness", 22, 110, 0xA2EDFF, AbilityBehavior.BLAST, 8.0f, 16.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "perfect_plan", 30, 360, 0xFFFFFF, AbilityBehavior.INTELLECT, 0.0f, 36.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19621_, 0)), 115, 1.0f, 0.84f, 0.8f, false);
    }

    /**
     * Six entries. INTELLECT sits in QUINARY as forensic_predictor while ULTIMATE keeps
     * ULTIMATE_NOVA, so this hero and Sister Sage use INTELLECT in different slots.
     */
    private static PowerProfile tekKnight() {
        return new ConfiguredHeroPower(PowerSet.TEK_KNIGHT, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "detective_scan", 10, 65, 0x7FD4FF, AbilityBehavior.REVEAL, 0.0f, 32.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "shock_baton", 18, 70, 0x88F7FF, AbilityBehavior.LIGHTNING, 7.0f, 8.0),
                HeroAbility.of(AbilitySlot.TERTIARY, "grapnel_dash", 16, 60, 0xC4EFFF, AbilityBehavior.DASH, 0.0f, 2.0),
                HeroAbility.of(AbilitySlot.QUATERNARY, "armor_lock", 20, 180, 0x42566B, AbilityBehavior.SHIELD, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.QUINARY, "forensic_predictor", 18, 140, 0xE8FBFF, AbilityBehavior.INTELLECT, 0.0f, 26.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "arsenal_protocol", 46, 480, 0x83DFFF, AbilityBehavior.ULTIMATE_NOVA, 17.0f, 7.5)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19611_, 0)), 120, 2.0f, 0.74f, 0.6f, false);
    }

    /**
     * flame_stream, built through hold, has the smallest first two numbers of any entry in the
     * class (6 and 20).
     */
    private static PowerProfile lamplighter() {
        return new ConfiguredHeroPower(PowerSet.LAMPLIGHTER, List.of(
                HeroAbility.hold(AbilitySlot.PRIMARY, "flame_stream", 6, 20, 0xFF7B2D, AbilityBehavior.FIRE_STREAM, 6.5f, 21.0),
                HeroAbility.of(AbilitySlot.SECONDARY, "ignite_blast", 22, 75, 0xFFA12D, AbilityBehavior.BLAST, 7.0f, 17.0),
                HeroAbility.of(AbilitySlot.TERTIARY, "fire_wall", 28, 140, 0xFF441A, AbilityBehavior.AREA_SLAM, 8.0f, 4.8),
                HeroAbility.of(AbilitySlot.QUATERNARY, "ash_screen", 18, 115, 0x806858, AbilityBehavior.STEALTH, 0.0f, 0.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "inferno", 48, 460, 0xFF2400, AbilityBehavior.ULTIMATE_NOVA, 18.0f, 8.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19607_, 0)), 120, 1.8f, 0.82f, 0.85f, false);
    }

    /**
     * Its passive is MobEffects.f_19596_ at 2, the same effect and integer that
     * ATrainPower.serverTick passes to applyPassive. It has five entries and no QUINARY.
     */
    private static PowerProfile shockwave() {
        return new ConfiguredHeroPower(PowerSet.SHOCKWAVE, List.of(
                HeroAbility.of(AbilitySlot.PRIMARY, "speed_dash", 18, 50, 0x97E6FF, AbilityBehavior.DASH, 0.0f, 2.5),
                HeroAbility.of(AbilitySlot.SECONDARY, "vibration_punch", 20, 70, 0xD7F6FF, AbilityBehavior.BLAST, 8.0f, 5.0),
                HeroAbility.of(AbilitySlot.TERTIARY, "sonic_boom", 30, 135, 0xB2ECFF, AbilityBehavior.SHOCKWAVE, 8.5f, 5.5),
                HeroAbility.of(AbilitySlot.QUATERNARY, "aftershock_slam", 30, 150, 0x70CFFF, AbilityBehavior.AREA_SLAM, 9.0f, 5.0),
                HeroAbility.of(AbilitySlot.ULTIMATE, "speed_mirage", 42, 420, 0xE6FCFF, AbilityBehavior.ULTIMATE_NOVA, 15.0f, 7.0)
        ), List.of(new ConfiguredHeroPower.PassiveEffect(MobEffects.f_19596_, 2)), 125, 2.2f, 0.78f, 0.25f, false);
    }

}
