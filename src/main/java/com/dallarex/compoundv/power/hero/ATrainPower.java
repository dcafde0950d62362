/*
 * A four-ability hero power built on AbstractPowerProfile. serverTick keeps a passive applied and
 * trickles energy while player.m_20142_() holds. useAbility resolves the slot's definition, pays
 * through trySpend, then runs either an area impact (TERTIARY) or a ground dash, which QUATERNARY
 * precedes with a single-target hit. Each successful use adds ultimate charge and then calls sync.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.AbstractPowerProfile;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;

public final class ATrainPower extends AbstractPowerProfile {
    /**
     * List order matters: useAbility falls back to index 0, mach_dash, for any slot that
     * ability(slot) cannot resolve.
     */
    private static final List<AbilityDefinition> ABILITIES = List.of(
            new AbilityDefinition(AbilitySlot.PRIMARY, "mach_dash", 22, 70, 0x73D8FF, false, false),
            new AbilityDefinition(AbilitySlot.SECONDARY, "quickstep", 14, 42, 0xD8F7FF, false, false),
            new AbilityDefinition(AbilitySlot.TERTIARY, "speed_cyclone", 28, 130, 0x66CFFF, false, false),
            new AbilityDefinition(AbilitySlot.QUATERNARY, "momentum_strike", 20, 90, 0xB9EDFF, false, false)
    );

    public ATrainPower() {
        super(PowerSet.A_TRAIN, ABILITIES);
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        applyPassive(player, MobEffects.f_19596_, 2);
        if (player.m_20142_()) {
            // Adds 1 only on ticks where f_19797_ is a multiple of 40, such as 40 and 80, and 0 on
            // the 39 ticks between.
            data.addEnergy(player.f_19797_ % 40 == 0 ? 1 : 0);
        }
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        // An unresolved slot is charged as mach_dash but still reaches the dash below at strength
        // 1.9, since only PRIMARY gets 3.25.
        AbilityDefinition ability = ability(slot).orElse(ABILITIES.get(0));
        if (!trySpend(player, data, ability)) {
            return;
        }

        // Returning early keeps the area impact from also dashing, and it grants 7 charge instead
        // of the dash's 5.
        if (slot == AbilitySlot.TERTIARY) {
            areaImpact(player, 4.5, 6.0f, 1.0, ParticleTypes.f_123796_, SoundEvents.f_12519_);
            data.addUltimateCharge(7);
            sync(player);
            return;
        }

        // The strike hits first, then continues into the dash below.
        if (slot == AbilitySlot.QUATERNARY) {
            // With no target found the hit is skipped, but the cost is already paid and the dash
            // still runs.
            findLookTarget(player, 5.0, 0.8).ifPresent(target -> {
                target.m_6469_(player.m_269291_().m_269075_(player), 9.0f);
                knockAway(player, target, 0.75);
            });
        }

        Vec3 look = player.m_20154_();
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
        // For a horizontal of (1, 0, 0), PRIMARY pushes (3.25, 0.18, 0) and SECONDARY or
        // QUATERNARY push (1.9, 0.18, 0); the 0.18 lift is fixed.
        double strength = slot == AbilitySlot.PRIMARY ? 3.25 : 1.9;
        player.m_5997_(horizontal.f_82479_ * strength, 0.18, horizontal.f_82481_ * strength);
        // Forces the velocity change to be sent to the client.
        player.f_19864_ = true;
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(),
                    32, 0.45, 0.08, 0.45, 0.08);
            level.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 0.9, player.m_20189_(),
                    18, 0.3, 0.45, 0.3, 0.03);
        }
        playSound(player, SoundEvents.f_12518_, 1.45f);
        data.addUltimateCharge(5);
        sync(player);
    }

    @Override
    public float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        // A distance of 20 becomes 5, whatever data holds.
        return distance * 0.25f;
    }
}
