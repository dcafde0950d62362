/*
 * Holds a static registry that maps each PowerSet to a single shared profile instance, filled once
 * when the class initialises. Each entry is keyed by the profile's own type(), and get hands back
 * whatever is stored under a set.
 */
package com.dallarex.compoundv.power;

import com.dallarex.compoundv.power.hero.ATrainPower;
import com.dallarex.compoundv.power.hero.AdditionalHeroPowers;
import com.dallarex.compoundv.power.hero.BlackNoirPower;
import com.dallarex.compoundv.power.hero.HomelanderPower;
import com.dallarex.compoundv.power.hero.QueenMaevePower;
import com.dallarex.compoundv.power.hero.StarlightPower;

import java.util.EnumMap;
import java.util.Map;

public final class PowerProfiles {
    /**
     * EnumMap keeps one profile per set, and a second registration under the same type replaces
     * the first.
     */
    private static final Map<PowerSet, PowerProfile> PROFILES = new EnumMap<>(PowerSet.class);

    static {
        register(new HomelanderPower());
        register(new ATrainPower());
        register(new QueenMaevePower());
        register(new StarlightPower());
        register(new BlackNoirPower());
        // The argument passed to create does not decide the key. register uses type() of the
        // returned profile, so the two must agree for get(SOLDIER_BOY) to find it.
        register(AdditionalHeroPowers.create(PowerSet.SOLDIER_BOY));
        register(AdditionalHeroPowers.create(PowerSet.STORMFRONT));
        register(AdditionalHeroPowers.create(PowerSet.THE_DEEP));
        register(AdditionalHeroPowers.create(PowerSet.KIMIKO));
        register(AdditionalHeroPowers.create(PowerSet.TRANSLUCENT));
        register(AdditionalHeroPowers.create(PowerSet.BUTCHER_TEMP_V));
        register(AdditionalHeroPowers.create(PowerSet.FIRECRACKER));
        register(AdditionalHeroPowers.create(PowerSet.SISTER_SAGE));
        register(AdditionalHeroPowers.create(PowerSet.TEK_KNIGHT));
        register(AdditionalHeroPowers.create(PowerSet.LAMPLIGHTER));
        register(AdditionalHeroPowers.create(PowerSet.SHOCKWAVE));
    }

    private PowerProfiles() {
    }

    /**
     * Returns null when no profile was registered under the set, including a null argument, so
     * callers must handle a missing profile.
     */
    public static PowerProfile get(PowerSet set) {
        return PROFILES.get(set);
    }

    private static void register(PowerProfile profile) {
        PROFILES.put(profile.type(), profile);
    }
}
