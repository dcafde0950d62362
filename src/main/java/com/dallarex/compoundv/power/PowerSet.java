/*
 * Lists the power sets and derives string ids and translation keys from the constant names. It
 * also picks random sets, either from a permanent pool that leaves out BUTCHER_TEMP_V or from all
 * constants.
 */
package com.dallarex.compoundv.power;

import java.util.Locale;

import net.minecraft.util.RandomSource;

public enum PowerSet {
    HOMELANDER,
    A_TRAIN,
    QUEEN_MAEVE,
    STARLIGHT,
    BLACK_NOIR,
    SOLDIER_BOY,
    STORMFRONT,
    THE_DEEP,
    KIMIKO,
    TRANSLUCENT,
    BUTCHER_TEMP_V,
    FIRECRACKER,
    SISTER_SAGE,
    TEK_KNIGHT,
    LAMPLIGHTER,
    SHOCKWAVE;

    /**
     * Every constant except BUTCHER_TEMP_V appears here, and a new constant is only rolled by
     * randomPermanent once it is added to this array.
     */
    private static final PowerSet[] PERMANENT_POOL = {
            HOMELANDER,
            A_TRAIN,
            QUEEN_MAEVE,
            STARLIGHT,
            BLACK_NOIR,
            SOLDIER_BOY,
            STORMFRONT,
            THE_DEEP,
            KIMIKO,
            TRANSLUCENT,
            FIRECRACKER,
            SISTER_SAGE,
            TEK_KNIGHT,
            LAMPLIGHTER,
            SHOCKWAVE
    };

    /**
     * For example, A_TRAIN becomes "a_train". Locale.ROOT keeps the lowercasing the same under any
     * default locale.
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String translationKey() {
        return "compoundv.power." + id();
    }

    /**
     * Linear scan with exact matching, so "A_TRAIN", unknown ids and null all return null.
     */
    public static PowerSet byId(String id) {
        for (PowerSet set : values()) {
            if (set.id().equals(id)) {
                return set;
            }
        }
        return null;
    }

    public static PowerSet randomPermanent(RandomSource random) {
        return PERMANENT_POOL[random.m_188503_(PERMANENT_POOL.length)];
    }

    /**
     * Unlike randomPermanent, this can return BUTCHER_TEMP_V.
     */
    public static PowerSet randomAny(RandomSource random) {
        PowerSet[] values = values();
        return values[random.m_188503_(values.length)];
    }

    /**
     * True only for BUTCHER_TEMP_V, the one constant missing from PERMANENT_POOL.
     */
    public boolean isTemporaryOnly() {
        return this == BUTCHER_TEMP_V;
    }
}
