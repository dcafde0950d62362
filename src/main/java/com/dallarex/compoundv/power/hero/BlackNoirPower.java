/*
 * Defines a power profile built around a stealth state held in PowerData, plus a strike, a smoke
 * bomb and a reveal ability. useAbility sends each slot to its handler, and each handler pays its
 * cost through trySpend before it acts. serverTick charges energy while stealth is on and turns it
 * off when energy runs out. Stealth also raises outgoing damage and strike damage. onPowerInactive
 * clears it.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

/**
 * Stealth that drains energy while active, plus strike and utility tools.
 */
public final class BlackNoirPower extends AbstractPowerProfile {

    /**
     * Each entry's numeric fields are the fallback passed to trySpend when ability(slot) is empty.
     * The PRIMARY values 6 and 45 are also repeated as literals in toggleStealth.
     */
    private static final List<AbilityDefinition> ABILITIES = List.of(
            new AbilityDefinition(AbilitySlot.PRIMARY, "silent_stealth", 6, 45, 0x31243F, false, false),
            new AbilityDefinition(AbilitySlot.SECONDARY, "silent_strike", 24, 85, 0x6B577F, false, false),
            new AbilityDefinition(AbilitySlot.TERTIARY, "smoke_bomb", 22, 120, 0x8E849B, false, false),
            new AbilityDefinition(AbilitySlot.QUATERNARY, "marked_target", 16, 90, 0xB8A6CC, false, false));

    public BlackNoirPower() {
        super(PowerSet.BLACK_NOIR, ABILITIES);
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        applyPassive(player, MobEffects.f_19611_, 0);
        if (data.isStealthActive()) {
            // Energy is charged only when player.f_19797_ is a multiple of 10, at 1 point each
            // time. If spendEnergy fails, stealth is switched off and a message is shown.
            if (player.f_19797_ % 10 == 0 && !data.spendEnergy(1)) {
                data.setStealthActive(false);
                player.m_5661_(Component.m_237115_("message.compoundv.stealth_drained"), true);
            }
            // This check is repeated because the drain step above may have just turned stealth
            // off. While stealth stays on, the 30-tick effects are applied again on every tick.
            if (data.isStealthActive()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 30, 0, true, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 30, 0, true, false, true));
            }
        }
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        if (slot == AbilitySlot.PRIMARY) {
            toggleStealth(player, data);
        } else if (slot == AbilitySlot.TERTIARY) {
            smokeBomb(player, data);
        } else if (slot == AbilitySlot.QUATERNARY) {
            // The fallback at index 3 is the QUATERNARY definition, so its cost still applies when
            // ability(slot) is empty.
            if (!trySpend(player, data, ability(slot).orElse(ABILITIES.get(3)))) {
                return;
            }
            revealNearby(player, 18, 200);
            sync(player);
        } else {
            // SECONDARY, and any other slot not matched above, falls through to the strike.
            silentStrike(player, data);
        }
    }

    @Override
    public float modifyOutgoingDamage(ServerPlayer player, PowerData data, float amount) {
        // A flat bonus is added to the amount: a 5-point hit becomes 9 while stealth is on and 7
        // otherwise.
        return amount + (data.isStealthActive() ? 4 : 2);
    }

    @Override
    public void onPowerInactive(ServerPlayer player, PowerData data) {
        data.setStealthActive(false);
    }

    private void toggleStealth(ServerPlayer player, PowerData data) {
        // Switching stealth on needs at least 8 energy before trySpend is even tried. For example,
        // with 7 energy the player only gets the no_energy message. Switching it off never checks
        // or spends energy.
        if (!data.isStealthActive() && data.getEnergy() < 8) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_energy"), true);
            return;
        }
        if (!data.isStealthActive() && !trySpend(player, data, AbilitySlot.PRIMARY, 6, 45)) {
            return;
        }
        // The state flips only after the checks above, so a failed spend leaves stealth off.
        data.setStealthActive(!data.isStealthActive());
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_() + 0.9, player.m_20189_(),
                    28, 0.35, 0.55, 0.35, 0.03);
        }
        playSound(player, SoundEvents.f_11857_, 0.55f);
        sync(player);
    }

    private void silentStrike(ServerPlayer player, PowerData data) {
        if (!trySpend(player, data, ability(AbilitySlot.SECONDARY).orElse(ABILITIES.get(1)))) {
            return;
        }
        findLookTarget(player, 4.5, 0.7).ifPresentOrElse(
                target -> hit(player, target, data),
                () -> player.m_5661_(Component.m_237115_("message.compoundv.no_target"), true));
        sync(player);
    }

    private void smokeBomb(ServerPlayer player, PowerData data) {
        if (!trySpend(player, data, ability(AbilitySlot.TERTIARY).orElse(ABILITIES.get(2)))) {
            return;
        }
        // The smoke bomb turns stealth on directly, so serverTick starts draining energy from the
        // next tick. The 160-tick effects can outlast stealth if energy runs out first.
        data.setStealthActive(true);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 160, 0, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 1, true, false, true));
        if (player.m_9236_() instanceof ServerLevel level) {
            level.m_8767_(ParticleTypes.f_123762_, player.m_20185_(), player.m_20186_() + 0.9, player.m_20189_(),
                    80, 1.2, 0.7, 1.2, 0.05);
        }
        sync(player);
    }

    private static void hit(ServerPlayer player, LivingEntity target, PowerData data) {
        // Damage is 11 while stealth is on and 8 otherwise. This is a fixed value, separate from
        // the bonus in modifyOutgoingDamage.
        target.m_6469_(player.m_269291_().m_269075_(player), data.isStealthActive() ? 11 : 8);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, true, true));
        // Passes 0.2 and the player-minus-target x and z offsets to m_147240_.
        target.m_147240_(0.2, player.m_20185_() - target.m_20185_(), player.m_20189_() - target.m_20189_());
    }
}
