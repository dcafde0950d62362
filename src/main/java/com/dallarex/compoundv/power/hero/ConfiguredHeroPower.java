/*
 * Turns a list of HeroAbility entries and passive effects into a complete power profile. Only each
 * entry's AbilityDefinition goes to AbstractPowerProfile; the rest is kept here for dispatch. Each
 * server tick re-applies the passives and optional flight, drains energy while stealth is on, and
 * runs every held ability whose slot is active, at reduced power. A single press goes through
 * useAbility, which finds the slot's ability, charges it through trySpend and runs the shared
 * perform switch keyed by the ability's behavior. The damage and fall hooks apply fixed configured
 * scales, and onPowerInactive undoes flight, stealth and active slots.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.AbstractPowerProfile;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Generic hero profile built from data-driven ability lists.
 */
public final class ConfiguredHeroPower extends AbstractPowerProfile {

    /**
     * Kept next to the definitions given to the superclass, so that behavior, power, range and
     * effect can be looked up per slot. It is copied in the constructor, so later edits to the
     * caller's list do not change it.
     */
    private final List<HeroAbility> heroAbilities;
    private final List<PassiveEffect> passives;
    private final int maxEnergy;
    /**
     * Flat amount added to every outgoing hit, before the stealth bonus.
     */
    private final float outgoingBonus;
    /**
     * Multiplier on incoming damage, with the result floored at 1: a scale of 0.5 turns a 10
     * damage hit into 5, but turns a 1.5 hit into 1 rather than 0.75.
     */
    private final float incomingScale;
    /**
     * Multiplier on fall distance: 0 removes it entirely and 1 leaves it unchanged.
     */
    private final float fallScale;
    /**
     * When set, flight is granted on every tick and revoked in onPowerInactive.
     */
    private final boolean permanentFlight;

    public ConfiguredHeroPower(PowerSet type, List<HeroAbility> heroAbilities, List<PassiveEffect> passives,
            int maxEnergy, float outgoingBonus, float incomingScale, float fallScale, boolean permanentFlight) {
        // The superclass receives only the definitions, in the same order as heroAbilities.
        super(type, heroAbilities.stream().map(HeroAbility::definition).toList());
        this.heroAbilities = List.copyOf(heroAbilities);
        this.passives = List.copyOf(passives);
        this.maxEnergy = maxEnergy;
        this.outgoingBonus = outgoingBonus;
        this.incomingScale = incomingScale;
        this.fallScale = fallScale;
        this.permanentFlight = permanentFlight;
    }

    @Override
    public int maxEnergy() {
        return maxEnergy;
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        for (PassiveEffect passive : passives) {
            applyPassive(player, passive.effect(), passive.amplifier());
        }
        if (permanentFlight) {
            applyFlight(player, true);
        }
        // Stealth costs 1 energy each time f_19797_ is a multiple of 10. If spendEnergy refuses,
        // stealth switches off on that same tick.
        if (data.isStealthActive()) {
            if (player.f_19797_ % 10 == 0 && !data.spendEnergy(1)) {
                data.setStealthActive(false);
            }
            // Checked again because the block above may have just turned stealth off. The 30-tick
            // effect is refreshed while stealth holds, so it lapses shortly after stealth ends.
            if (data.isStealthActive()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 30, 0, true, false, true));
            }
        }
        // Held abilities are considered on every tick while their slot stays active;
        // tickHeldAbility decides whether this tick is paid for and fires.
        for (HeroAbility ability : heroAbilities) {
            if (ability.definition().hold() && data.isActive(ability.definition().slot())) {
                tickHeldAbility(player, data, ability);
            }
        }
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        // A slot with no configured ability sends the player a gray translated message and spends
        // nothing.
        HeroAbility ability = heroAbility(slot);
        if (ability == null) {
            player.m_5661_(Component.m_237115_("message.compoundv.ability_missing")
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        // When trySpend returns false, nothing runs: no ultimate charge is added and sync is not
        // called.
        if (!trySpend(player, data, ability.definition())) {
            return;
        }
        perform(player, data, ability, false);
        // Each successful press adds 7 ultimate charge, and sync is called only after perform and
        // the charge have updated data.
        data.addUltimateCharge(7);
        sync(player);
    }

    @Override
    public float modifyOutgoingDamage(ServerPlayer player, PowerData data, float amount) {
        // Example: with outgoingBonus 3 and stealth active, a 6 damage hit becomes 6 + 3 + 2.5 =
        // 11.5.
        return amount + outgoingBonus + (data.isStealthActive() ? 2.5f : 0f);
    }

    @Override
    public float modifyIncomingDamage(ServerPlayer player, PowerData data, float amount) {
        return Math.max(1f, amount * incomingScale);
    }

    @Override
    public float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        return distance * fallScale;
    }

    @Override
    public void onPowerInactive(ServerPlayer player, PowerData data) {
        // Flight is only removed when this profile grants it permanently.
        if (permanentFlight) {
            applyFlight(player, false);
        }
        data.setStealthActive(false);
        data.clearActiveAbilities();
    }

    private void tickHeldAbility(ServerPlayer player, PowerData data, HeroAbility ability) {
        // Held cost is a quarter of energyCost, rounded down, with a minimum of 1: a cost of 8
        // gives 2 per charge, and a cost of 3 gives 1. When spendContinuous returns false, this
        // tick does nothing.
        if (!spendContinuous(player, data, ability.definition().slot(),
                Math.max(1, ability.definition().energyCost() / 4), 5)) {
            return;
        }
        perform(player, data, ability, true);
    }

    private void perform(ServerPlayer player, PowerData data, HeroAbility ability, boolean heldTick) {
        // Held ticks use 35% of the configured power, so power 10 gives 3.5 per tick; single
        // presses use full power.
        float power = heldTick ? ability.power() * 0.35f : ability.power();
        // Each behavior maps to helper calls on the superclass. Behaviors without a case fall into
        // the empty default and do nothing.
        switch (ability.behavior()) {
            case BLAST -> {
                beam(player, ability.range(), power, 0, ParticleTypes.f_123810_, ParticleTypes.f_175830_);
                playSound(player, SoundEvents.f_11739_, 1.45f);
            }
            case DASH -> {
                dash(player, ability.range(), 0.15);
                playSound(player, SoundEvents.f_12518_, 1.35f);
            }
            case AREA_SLAM -> areaImpact(player, ability.range(), power, 0.9,
                    ParticleTypes.f_123759_, SoundEvents.f_11913_);
            case SONIC_CLAP -> {
                areaImpact(player, ability.range(), power, 1.3,
                        ParticleTypes.f_235902_, SoundEvents.f_215771_);
                revealNearby(player, ability.range() + 3, 80);
            }
            case BUFF -> {
                // Only the buff factory sets an effect; the other factories pass null, so a BUFF
                // ability without an effect only plays the sound.
                if (ability.effect() != null) {
                    player.m_7292_(new MobEffectInstance(ability.effect(), 280, ability.amplifier(), false, true, true));
                }
                playSound(player, SoundEvents.f_11736_, 1.1f);
            }
            case STEALTH -> {
                // Each press toggles stealth, and serverTick pays for it while it stays on.
                data.setStealthActive(!data.isStealthActive());
                playSound(player, SoundEvents.f_11857_, 0.55f);
            }
            case REVEAL -> revealNearby(player, ability.range(), 200);
            case LIGHTNING -> {
                beam(player, ability.range(), power, 0, ParticleTypes.f_175830_, ParticleTypes.f_123810_);
                // Besides the beam, lightning hits a fixed 2.6 radius around the player at 45% of
                // power.
                areaImpact(player, 2.6, power * 0.45f, 0.45, ParticleTypes.f_175830_,
                        SoundEvents.f_12090_);
            }
            case FIRE_STREAM -> beam(player, ability.range(), power, 5, ParticleTypes.f_123744_,
                    ParticleTypes.f_123756_);
            case EXPLOSION -> areaImpact(player, ability.range(), power, 1.1, ParticleTypes.f_123813_,
                    SoundEvents.f_11913_);
            case HEAL -> {
                // Here power goes to the player through m_5634_ instead of to a beam or an area.
                player.m_5634_(power);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1, false, true, true));
                playSound(player, SoundEvents.f_144243_, 1.2f);
            }
            case WATER_SURGE -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 600, 0, false, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 240, 0, false, true, true));
                areaImpact(player, ability.range(), power, 0.7, ParticleTypes.f_123769_, SoundEvents.f_12517_);
            }
            // Only a target found by findLookTarget is affected; with none, the case does nothing.
            case TECH_SNARE -> findLookTarget(player, ability.range(), 0.7).ifPresent(target -> {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 3, false, true, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0, false, true, true));
                target.m_6469_(player.m_269291_().m_269075_(player), power);
            });
            case INTELLECT -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 600, 1, false, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, true, true));
                // This 20 comes on top of the 7 that useAbility adds, so a press of INTELLECT
                // yields 27 in total.
                data.addUltimateCharge(20);
                revealNearby(player, ability.range(), 160);
            }
            case SHOCKWAVE -> areaImpact(player, ability.range(), power, 1.45, ParticleTypes.f_123796_,
                    SoundEvents.f_11913_);
            case SHIELD -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 2, false, true, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 2, false, true, true));
                playSound(player, SoundEvents.f_12346_, 0.9f);
            }
            case ULTIMATE_NOVA -> {
                areaImpact(player, ability.range(), power, 1.8, ParticleTypes.f_123812_, SoundEvents.f_11913_);
                // The extra particle burst is only sent when the player's level is a ServerLevel.
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123747_, player.m_20185_(), player.m_20186_() + 1,
                            player.m_20189_(), 8, 2, 1, 2, 0);
                }
            }
            default -> {
            }
        }
    }

    /**
     * Linear scan that returns the first ability bound to the slot, or null. If two abilities
     * share a slot, a press only reaches the first, but serverTick still ticks every held one.
     */
    private HeroAbility heroAbility(AbilitySlot slot) {
        return heroAbilities.stream()
                .filter(ability -> ability.definition().slot() == slot)
                .findFirst()
                .orElse(null);
    }

    /**
     * Effect and amplifier passed to applyPassive on every server tick.
     */
    public record PassiveEffect(MobEffect effect, int amplifier) {
    }
}
