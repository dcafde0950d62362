/*
 * Fixed set of eight ability slots, each with a string id and a default key letter; ordered()
 * exposes declaration order.
 */
package com.dallarex.compoundv.power;

public enum AbilitySlot {
    PRIMARY("primary", "R"),
    SECONDARY("secondary", "G"),
    TERTIARY("tertiary", "V"),
    QUATERNARY("quaternary", "B"),
    QUINARY("quinary", "N"),
    SENARY("senary", "H"),
    SEPTENARY("septenary", "J"),
    ULTIMATE("ultimate", "U");

    /**
     * Built once from values(), so ordered() returns the same array on each call.
     */
    private static final AbilitySlot[] ORDERED = values();

    private final String id;
    private final String defaultKey;

    AbilitySlot(String id, String defaultKey) {
        this.id = id;
        this.defaultKey = defaultKey;
    }

    public String id() {
        return id;
    }

    public String defaultKey() {
        return defaultKey;
    }

    public static AbilitySlot[] ordered() {
        return ORDERED;
    }
}
