/*
 * Fixed hero profile built from a hard-coded list of seven abilities rather than HeroAbility
 * entries. Each server tick grants flight and three passives. While the PRIMARY slot is active and
 * spendContinuous allows it, the tick also fires a twin beam. Other slots go through useAbility,
 * which charges through trySpend and runs a per-slot switch of area hits, reveals, a dash or the
 * ultimate burst. Outgoing damage gets a flat bonus, incoming damage is scaled down, and fall
 * distance is always zero.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.AbstractPowerProfile;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;

/**
 * Hero profile with permanent flight, reduced incoming damage and high-impact abilities.
 */
public final class HomelanderPower extends AbstractPowerProfile {

    /**
     * Only PRIMARY is marked held, matching its continuous handling in serverTick; ULTIMATE is the
     * only entry whose last flag is true.
     */
    private static final List<AbilityDefinition> ABILITIES = List.of(
            new AbilityDefinition(AbilitySlot.PRIMARY, "heat_vision", 8, 10, 0xFF3B18, true, false),
            new AbilityDefinition(AbilitySlot.SECONDARY, "sonic_clap", 26, 95, 0xD9F4FF, false, false),
            new AbilityDefinition(AbilitySlot.TERTIARY, "ground_slam", 34, 150, 0xFFB347, false, false),
            new AbilityDefinition(AbilitySlot.QUATERNARY, "xray_vision", 12, 120, 0x6AE6FF, false, false),
            new AbilityDefinition(AbilitySlot.QUINARY, "super_hearing", 10, 100, 0xB7F7FF, false, false),
            new AbilityDefinition(AbilitySlot.SENARY, "power_lunge", 18, 70, 0xFFFFFF, false, false),
            new AbilityDefinition(AbilitySlot.ULTIMATE, "tyrant_burst", 60, 600, 0xFF1B1B, false, true));

    public HomelanderPower() {
        super(PowerSet.HOMELANDER, ABILITIES);
    }

    @Override
    public int maxEnergy() {
        return 180;
    }

    @Override
    public int passiveEnergyRegenInterval() {
        return 24;
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        // Flight is forced on every tick; onPowerInactive is the only place in this class that
        // turns it off.
        applyFlight(player, true);
        applyPassive(player, MobEffects.f_19600_, 2);
        applyPassive(player, MobEffects.f_19606_, 1);
        applyPassive(player, MobEffects.f_19607_, 0);
        // The short-circuit means energy is only spent while PRIMARY is active, and the beam fires
        // only on ticks that spendContinuous approves.
        if (data.isActive(AbilitySlot.PRIMARY) && spendContinuous(player, data, AbilitySlot.PRIMARY, 3, 4)) {
            twinBeam(player, 34, 3.2f, 3, true);
            // The sound plays only when f_19797_ is a multiple of 6, not on every beam tick.
            if (player.f_19797_ % 6 == 0) {
                playSound(player, SoundEvents.f_11737_, 1.95f);
            }
        }
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        AbilityDefinition ability = ability(slot).orElse(null);
        // Unknown slots and failed spends return silently, without the message ConfiguredHeroPower
        // sends.
        if (ability == null || !trySpend(player, data, ability)) {
            return;
        }
        // PRIMARY has no case here. A PRIMARY press that passes trySpend reaches the empty default
        // and still adds ultimate charge.
        switch (slot) {
            case SECONDARY -> areaImpact(player, 7, 11f, 1.5, ParticleTypes.f_235902_, SoundEvents.f_215771_);
            case TERTIARY -> areaImpact(player, 6, 14f, 1.35, ParticleTypes.f_123813_,
                    SoundEvents.f_11913_);
            case QUATERNARY -> {
                revealNearby(player, 32, 280);
                player.m_5661_(Component.m_237115_("message.compoundv.xray_active"), true);
            }
            case QUINARY -> {
                revealNearby(player, 48, 200);
                player.m_5661_(Component.m_237115_("message.compoundv.hearing_active"), true);
            }
            case SENARY -> {
                dash(player, 2.2, 0.35);
                areaImpact(player, 2.5, 6f, 0.55, ParticleTypes.f_123796_, SoundEvents.f_12057_);
            }
            case ULTIMATE -> {
                areaImpact(player, 11, 24f, 2.4, ParticleTypes.f_123812_, SoundEvents.f_11913_);
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1,
                            player.m_20189_(), 10, 2.4, 1.2, 2.4, 0);
                }
            }
            default -> {
            }
        }
        // Adds 9 charge per successful press, 2 more than ConfiguredHeroPower.
        data.addUltimateCharge(9);
        sync(player);
    }

    @Override
    public float modifyOutgoingDamage(ServerPlayer player, PowerData data, float amount) {
        return amount + 5f;
    }

    @Override
    public float modifyIncomingDamage(ServerPlayer player, PowerData data, float amount) {
        // Example: 10 damage becomes 4.8, while any hit below about 2.08 is raised to the floor of
        // 1.
        return Math.max(1f, amount * 0.48f);
    }

    @Override
    public float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        // Returning 0 whatever the input removes all fall distance.
        return 0f;
    }

    @Override
    public void onPowerInactive(ServerPlayer player, PowerData data) {
        data.clearActiveAbilities();
        // Clears active slots first, so the held PRIMARY beam stops, then removes the flight that
        // serverTick keeps granting.
        applyFlight(player, false);
    }
}
