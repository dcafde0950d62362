/*
 * Keeps one player's power state in a sub-tag of the player's persistent data and offers typed
 * accessors over it. get builds a fresh view on every call, so nothing is cached and all views of
 * one player share the same tag. Energy and ultimate charge are clamped against maxima read live,
 * with max energy taken from the current power set's profile. A temporary power parks the previous
 * permanent set under STORED_POWER and counts down through tickTemporaryPower, and the caller
 * undoes it with restoreStoredPower once the countdown reports its end.
 */
package com.dallarex.compoundv.power;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public final class PowerData {
    private static final String DATA_KEY = "compoundv:power_data";
    private static final String POWER = "Power";
    private static final String STORED_POWER = "StoredPower";
    private static final String ENERGY = "Energy";
    private static final String ULTIMATE = "Ultimate";
    private static final String MUTATION_TICKS = "MutationTicks";
    private static final String TEMP_POWER_TICKS = "TempPowerTicks";
    private static final String APPEARANCE = "Appearance";
    private static final String ACTIVE_MASK = "ActiveMask";
    private static final String FLIGHT_ACTIVE = "FlightActive";
    private static final String STEALTH_ACTIVE = "StealthActive";
    private static final int DEFAULT_MAX_ENERGY = 100;
    private static final int DEFAULT_MAX_ULTIMATE = 100;

    private final Player player;
    private final CompoundTag tag;

    private PowerData(Player player) {
        this.player = player;
        CompoundTag root = player.getPersistentData();
        if (!root.m_128441_(DATA_KEY)) {
            root.m_128365_(DATA_KEY, new CompoundTag());
        }
        this.tag = root.m_128469_(DATA_KEY);
    }

    public static PowerData get(Player player) {
        return new PowerData(player);
    }

    /**
     * Puts the original's whole power entry onto the target under the same key, so cooldowns, the
     * active mask and the timers carry over along with the power set.
     */
    public static void copy(Player original, Player target) {
        CompoundTag source = original.getPersistentData().m_128469_(DATA_KEY);
        target.getPersistentData().m_128365_(DATA_KEY, source.m_6426_());
    }

    public boolean hasPower() {
        return getPowerSet() != null;
    }

    public PowerSet getPowerSet() {
        return PowerSet.byId(tag.m_128461_(POWER));
    }

    /**
     * POWER is written before setEnergy(getMaxEnergy()) so the max is read from the new set's
     * profile; the reset also drops any temporary countdown, which is why setTemporaryPower writes
     * its ticks only after this call.
     */
    public void setPowerSet(PowerSet powerSet) {
        tag.m_128359_(POWER, powerSet.id());
        tag.m_128473_(TEMP_POWER_TICKS);
        setEnergy(getMaxEnergy());
        setUltimateCharge(0);
        tag.m_128359_(APPEARANCE, powerSet.id());
        setFlightActive(false);
        setStealthActive(false);
        clearActiveAbilities();
    }

    /**
     * The current set is parked only if it differs and is not temporary-only, so chaining two
     * temporary powers still restores the first permanent one.
     */
    public void setTemporaryPower(PowerSet powerSet, int ticks) {
        PowerSet current = getPowerSet();
        if (current != null && current != powerSet && !current.isTemporaryOnly()) {
            tag.m_128359_(STORED_POWER, current.id());
        }
        setPowerSet(powerSet);
        tag.m_128405_(TEMP_POWER_TICKS, Math.max(0, ticks));
    }

    /**
     * Returns true only on the tick that takes the counter from 1 to 0, e.g. 3 gives false and
     * leaves 2, 1 gives true and leaves 0; at 0 it returns false and writes nothing.
     */
    public boolean tickTemporaryPower() {
        int ticks = getTemporaryPowerTicks();
        if (ticks <= 0) {
            return false;
        }
        tag.m_128405_(TEMP_POWER_TICKS, ticks - 1);
        return ticks == 1;
    }

    /**
     * The stored and countdown entries are removed before setPowerSet, so the restored set starts
     * as a permanent power; with nothing stored, every field is wiped.
     */
    public void restoreStoredPower() {
        PowerSet stored = PowerSet.byId(tag.m_128461_(STORED_POWER));
        tag.m_128473_(STORED_POWER);
        tag.m_128473_(TEMP_POWER_TICKS);
        if (stored != null) {
            setPowerSet(stored);
        } else {
            clear();
        }
    }

    public int getTemporaryPowerTicks() {
        return tag.m_128451_(TEMP_POWER_TICKS);
    }

    /**
     * Clamping on read means that after a switch to a set with a lower maximum, leftover energy
     * reads as that maximum until it is next written.
     */
    public int getEnergy() {
        return Mth.m_14045_(tag.m_128451_(ENERGY), 0, getMaxEnergy());
    }

    public void setEnergy(int energy) {
        tag.m_128405_(ENERGY, Mth.m_14045_(energy, 0, getMaxEnergy()));
    }

    public void addEnergy(int amount) {
        setEnergy(getEnergy() + amount);
    }

    /**
     * Succeeds only when the full amount is available, e.g. 30 energy can pay 30 but not 31, and a
     * failed spend leaves energy unchanged.
     */
    public boolean spendEnergy(int amount) {
        if (getEnergy() < amount) {
            return false;
        }
        setEnergy(getEnergy() - amount);
        return true;
    }

    /**
     * Never below 100: a profile maximum of 150 gives 150, one of 80 gives 100, and no power set
     * or no profile gives 100.
     */
    public int getMaxEnergy() {
        PowerProfile profile = PowerProfiles.get(getPowerSet());
        return profile == null ? DEFAULT_MAX_ENERGY : Math.max(DEFAULT_MAX_ENERGY, profile.maxEnergy());
    }

    public int getUltimateCharge() {
        return Mth.m_14045_(tag.m_128451_(ULTIMATE), 0, getMaxUltimateCharge());
    }

    public void setUltimateCharge(int charge) {
        tag.m_128405_(ULTIMATE, Mth.m_14045_(charge, 0, getMaxUltimateCharge()));
    }

    public void addUltimateCharge(int amount) {
        setUltimateCharge(getUltimateCharge() + amount);
    }

    public boolean spendUltimate(int amount) {
        if (getUltimateCharge() < amount) {
            return false;
        }
        setUltimateCharge(getUltimateCharge() - amount);
        return true;
    }

    public int getMaxUltimateCharge() {
        return DEFAULT_MAX_ULTIMATE;
    }

    /**
     * Cooldowns hold an absolute game time, so an end of 1200 at time 1000 leaves 200, and any
     * time past the end gives 0.
     */
    public int getCooldownRemaining(AbilitySlot slot, long gameTime) {
        return (int) Math.max(0L, getCooldownUntil(slot) - gameTime);
    }

    public boolean isOnCooldown(AbilitySlot slot, long gameTime) {
        return getCooldownUntil(slot) > gameTime;
    }

    public void setCooldown(AbilitySlot slot, long untilGameTime) {
        tag.m_128356_(cooldownKey(slot), untilGameTime);
    }

    public long getCooldownUntil(AbilitySlot slot) {
        return tag.m_128454_(cooldownKey(slot));
    }

    public void clearCooldowns() {
        for (AbilitySlot slot : AbilitySlot.ordered()) {
            tag.m_128473_(cooldownKey(slot));
        }
    }

    /**
     * Each slot owns the bit at its ordinal, so an int mask separates at most 32 slots.
     */
    public boolean isActive(AbilitySlot slot) {
        return (tag.m_128451_(ACTIVE_MASK) & (1 << slot.ordinal())) != 0;
    }

    public void setActive(AbilitySlot slot, boolean active) {
        int mask = tag.m_128451_(ACTIVE_MASK);
        if (active) {
            mask |= 1 << slot.ordinal();
        } else {
            mask &= ~(1 << slot.ordinal());
        }
        tag.m_128405_(ACTIVE_MASK, mask);
    }

    public int getActiveMask() {
        return tag.m_128451_(ACTIVE_MASK);
    }

    public void clearActiveAbilities() {
        tag.m_128473_(ACTIVE_MASK);
    }

    /**
     * A blank stored appearance falls back to the current power set's id; with no power set the
     * blank value itself is returned.
     */
    public String getAppearanceId() {
        String value = tag.m_128461_(APPEARANCE);
        if (value.isBlank() && getPowerSet() != null) {
            return getPowerSet().id();
        }
        return value;
    }

    /**
     * Null or blank removes the entry, which lets getAppearanceId fall back to the power set's id.
     */
    public void setAppearanceId(String appearanceId) {
        if (appearanceId == null || appearanceId.isBlank()) {
            tag.m_128473_(APPEARANCE);
            return;
        }
        tag.m_128359_(APPEARANCE, appearanceId);
    }

    public boolean isFlightActive() {
        return tag.m_128471_(FLIGHT_ACTIVE);
    }

    public void setFlightActive(boolean active) {
        tag.m_128379_(FLIGHT_ACTIVE, active);
    }

    public boolean isStealthActive() {
        return tag.m_128471_(STEALTH_ACTIVE);
    }

    public void setStealthActive(boolean active) {
        tag.m_128379_(STEALTH_ACTIVE, active);
    }

    public int getMutationTicks() {
        return tag.m_128451_(MUTATION_TICKS);
    }

    public void setMutationTicks(int ticks) {
        tag.m_128405_(MUTATION_TICKS, Math.max(0, ticks));
    }

    /**
     * Counts down by one per call and stops at 0 instead of going negative.
     */
    public void tickMutation() {
        int ticks = getMutationTicks();
        if (ticks > 0) {
            tag.m_128405_(MUTATION_TICKS, ticks - 1);
        }
    }

    /**
     * Cooldown entries have per-slot keys, so they are removed by walking the same slots that
     * cooldownKey is built from.
     */
    public void clear() {
        tag.m_128473_(POWER);
        tag.m_128473_(STORED_POWER);
        tag.m_128473_(ENERGY);
        tag.m_128473_(ULTIMATE);
        tag.m_128473_(MUTATION_TICKS);
        tag.m_128473_(TEMP_POWER_TICKS);
        tag.m_128473_(APPEARANCE);
        tag.m_128473_(ACTIVE_MASK);
        tag.m_128473_(FLIGHT_ACTIVE);
        tag.m_128473_(STEALTH_ACTIVE);
        clearCooldowns();
    }

    public Player player() {
        return player;
    }

    private static String cooldownKey(AbilitySlot slot) {
        return "CooldownUntil_" + slot.id();
    }
}
