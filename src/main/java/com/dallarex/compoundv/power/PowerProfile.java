/*
 * Defines the behaviour contract for one power set: the set it belongs to, its display name,
 * ability list, per-player server ticking and ability use, all working on a player's PowerData.
 * The default hooks give energy limits and regen intervals, and leave damage and fall distance
 * unchanged.
 */
package com.dallarex.compoundv.power;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public interface PowerProfile {
    PowerSet type();

    Component displayName();

    List<AbilityDefinition> abilities();

    void serverTick(ServerPlayer player, PowerData data);

    void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot);

    /**
     * By default a press just calls useAbility, so a profile that only implements useAbility acts
     * on press and does nothing extra on release.
     */
    default void onAbilityPressed(ServerPlayer player, PowerData data, AbilitySlot slot) {
        useAbility(player, data, slot);
    }

    /**
     * The default release clears the slot's active flag in PowerData, and an override that skips
     * this leaves the slot flagged active.
     */
    default void onAbilityReleased(ServerPlayer player, PowerData data, AbilitySlot slot) {
        data.setActive(slot, false);
    }

    default int maxEnergy() {
        return 100;
    }

    default int passiveEnergyRegenInterval() {
        return 40;
    }

    default int passiveUltimateRegenInterval() {
        return 80;
    }

    /**
     * All three modify hooks return their input unchanged, so a profile overrides only the ones it
     * alters.
     */
    default float modifyOutgoingDamage(ServerPlayer player, PowerData data, float amount) {
        return amount;
    }

    default float modifyIncomingDamage(ServerPlayer player, PowerData data, float amount) {
        return amount;
    }

    default float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        return distance;
    }

    default void onPowerInactive(ServerPlayer player, PowerData data) {
    }
}
