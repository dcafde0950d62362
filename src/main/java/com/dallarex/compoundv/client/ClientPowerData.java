/*
 * Client copy of the local player's power state: apply overwrites every field from a
 * PowerSyncPacket, tick counts the timers down once per client tick so displayed values keep
 * moving between syncs, and the accessors expose the values.
 */
package com.dallarex.compoundv.client;

import com.dallarex.compoundv.network.PowerSyncPacket;

public final class ClientPowerData {
    private static String powerId = "";
    private static int energy;
    /**
     * Default before the first packet; apply never lets it drop below 1, e.g. a packet value of 0
     * is stored as 1.
     */
    private static int maxEnergy = 100;
    private static int primaryCooldown;
    private static int secondaryCooldown;
    /**
     * Per-slot cooldown ticks; empty until the first sync, so cooldown() reads 0 for every slot
     * until then.
     */
    private static int[] cooldowns = new int[0];
    private static int ultimateCharge;
    private static int activeMask;
    private static int tempPowerTicks;
    private static String appearanceId = "";
    private static boolean flightActive;
    private static boolean stealthActive;
    private static int mutationTicks;

    private ClientPowerData() {
    }

    public static void apply(PowerSyncPacket packet) {
        powerId = packet.powerId();
        energy = packet.energy();
        maxEnergy = Math.max(1, packet.maxEnergy());
        primaryCooldown = packet.primaryCooldown();
        secondaryCooldown = packet.secondaryCooldown();
        // Cloned because tick decrements this array in place and must not alter the packet's own
        // array.
        cooldowns = packet.cooldowns().clone();
        ultimateCharge = packet.ultimateCharge();
        activeMask = packet.activeMask();
        tempPowerTicks = packet.tempPowerTicks();
        appearanceId = packet.appearanceId();
        flightActive = packet.flightActive();
        stealthActive = packet.stealthActive();
        mutationTicks = packet.mutationTicks();
    }

    /**
     * Each positive counter drops by one and stops at 0; energy and ultimateCharge stay unchanged
     * until the next packet.
     */
    public static void tick() {
        if (primaryCooldown > 0) {
            primaryCooldown--;
        }
        if (secondaryCooldown > 0) {
            secondaryCooldown--;
        }
        if (mutationTicks > 0) {
            mutationTicks--;
        }
        if (tempPowerTicks > 0) {
            tempPowerTicks--;
        }
        for (int i = 0; i < cooldowns.length; i++) {
            if (cooldowns[i] > 0) {
                cooldowns[i]--;
            }
        }
    }

    public static boolean hasPower() {
        return !powerId.isBlank();
    }

    public static String powerId() {
        return powerId;
    }

    public static int energy() {
        return energy;
    }

    public static int maxEnergy() {
        return maxEnergy;
    }

    public static int primaryCooldown() {
        return primaryCooldown;
    }

    public static int secondaryCooldown() {
        return secondaryCooldown;
    }

    /**
     * Out-of-range ordinals, negative or past the synced length, return 0 instead of throwing.
     */
    public static int cooldown(int ordinal) {
        return ordinal >= 0 && ordinal < cooldowns.length ? cooldowns[ordinal] : 0;
    }

    public static int ultimateCharge() {
        return ultimateCharge;
    }

    public static int activeMask() {
        return activeMask;
    }

    public static int tempPowerTicks() {
        return tempPowerTicks;
    }

    public static String appearanceId() {
        return appearanceId;
    }

    public static boolean flightActive() {
        return flightActive;
    }

    public static boolean stealthActive() {
        return stealthActive;
    }

    public static int mutationTicks() {
        return mutationTicks;
    }
}
