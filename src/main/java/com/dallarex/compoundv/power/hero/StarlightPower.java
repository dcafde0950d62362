/*
 * Runs the Starlight power on the server: each tick keeps flight on, grants energy and ultimate
 * charge when the player stands in bright light, and drives the QUATERNARY beam while that slot is
 * active. Ability presses go through useAbility, which spends the cost with trySpend before
 * running the slot's effect, then adds ultimate charge and syncs. Both absorption abilities refill
 * energy directly; plain light absorption needs a light level of 10 or more, while the electrical
 * one works at any level. Fall distance is always zeroed, and deactivation clears active abilities
 * and turns flight off.
 */
package com.dallarex.compoundv.power.hero;

import com.dallarex.compoundv.power.AbilityDefinition;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.AbstractPowerProfile;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

public final class StarlightPower extends AbstractPowerProfile {
    /**
     * QUATERNARY is the only entry with true in the sixth argument, and ULTIMATE is the only one
     * with true last.
     */
    private static final List<AbilityDefinition> ABILITIES = List.of(
            new AbilityDefinition(AbilitySlot.PRIMARY, "energy_blast", 24, 60, 0xFFF4A8, false, false),
            new AbilityDefinition(AbilitySlot.SECONDARY, "light_absorption", 0, 120, 0xFFE884, false, false),
            new AbilityDefinition(AbilitySlot.TERTIARY, "flashbang", 28, 120, 0xFFFFFF, false, false),
            new AbilityDefinition(AbilitySlot.QUATERNARY, "energy_beam", 6, 20, 0xFFFCD8, true, false),
            new AbilityDefinition(AbilitySlot.QUINARY, "electrical_absorption", 0, 180, 0xAEEBFF, false, false),
            new AbilityDefinition(AbilitySlot.ULTIMATE, "charged_ultimate", 55, 520, 0xFFF06B, false, true)
    );

    public StarlightPower() {
        super(PowerSet.STARLIGHT, ABILITIES);
    }

    @Override
    public int maxEnergy() {
        return 150;
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        applyFlight(player, true);
        // Gain happens only when f_19797_ is a multiple of 20 and the brighter of block or sky
        // light is at least 12.
        if (player.f_19797_ % 20 == 0 && currentLight(player) >= 12) {
            data.addEnergy(4);
            data.addUltimateCharge(2);
        }

        // The beam is drawn only on ticks where spendContinuous succeeds for the active slot; a
        // failed spend skips it for that tick.
        if (data.isActive(AbilitySlot.QUATERNARY) && spendContinuous(player, data, AbilitySlot.QUATERNARY, 3, 5)) {
            beam(player, 26.0d, 2.6F, 0, ParticleTypes.f_123810_, ParticleTypes.f_123747_);
        }
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        AbilityDefinition ability = ability(slot).orElse(null);
        // A slot with no definition or a failed spend returns here, so no ultimate charge is added
        // and nothing is synced.
        if (ability == null || !trySpend(player, data, ability)) {
            return;
        }

        switch (slot) {
            case PRIMARY -> energyBlast(player);
            case SECONDARY -> absorbLight(player, data, false);
            case TERTIARY -> flashbang(player);
            case QUINARY -> absorbLight(player, data, true);
            case ULTIMATE -> {
                areaImpact(player, 9.0d, 18.0F, 1.5d, ParticleTypes.f_123747_, SoundEvents.f_11738_);
                // The effect lasts 8 * 20 = 160 and uses amplifier 2.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 8 * 20, 2, false, true, true));
            }
            // QUATERNARY lands here, so a press still pays its cost and earns the 8 charge below,
            // while its effect comes from serverTick.
            default -> {
            }
        }
        // This is added on top of any charge the ability gives itself; for example, light
        // absorption totals 12 + 8 = 20.
        data.addUltimateCharge(8);
        sync(player);
    }

    @Override
    public float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        return 0.0f;
    }

    @Override
    public void onPowerInactive(ServerPlayer player, PowerData data) {
        data.clearActiveAbilities();
        applyFlight(player, false);
    }

    private void energyBlast(ServerPlayer player) {
        // The line starts 0.25 along the look vector and ends 24 further on, matching the 24.0
        // range passed to findLookTarget.
        Vec3 start = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.25));
        Vec3 end = start.m_82549_(player.m_20154_().m_82490_(24.0d));
        findLookTarget(player, 24.0d, 1.0d).ifPresent(target -> blast(player, target, 10.0f));
        particleLine(player, start, end, ParticleTypes.f_123810_, 34);
        particleLine(player, start, end, ParticleTypes.f_123747_, 10);
        playSound(player, SoundEvents.f_11739_, 1.7F);
    }

    private void absorbLight(ServerPlayer player, PowerData data, boolean electrical) {
        int light = currentLight(player);
        // Only the plain variant checks light; below 10 it shows a message and gives nothing,
        // though useAbility still adds its 8 charge afterwards.
        if (!electrical && light < 10) {
            player.m_5661_(Component.m_237115_("message.compoundv.need_light"), true);
            return;
        }
        data.addEnergy(electrical ? 60 : 45);
        data.addUltimateCharge(electrical ? 20 : 12);
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(electrical ? ParticleTypes.f_175830_ : ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 1.0d, player.m_20189_(), 90, 0.85d, 0.95d, 0.85d, 0.09d);
        }
        playSound(player, electrical ? SoundEvents.f_12089_ : SoundEvents.f_144243_, 1.2F);
    }

    private void flashbang(ServerPlayer player) {
        areaImpact(player, 6.0d, 3.0F, 0.45d, ParticleTypes.f_123747_, SoundEvents.f_11928_);
        // Hits every living entity in the player's box grown by 7.0, except the player and
        // entities failing m_6084_.
        for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(7.0d), entity -> entity != player && entity.m_6084_())) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 6 * 20, 0, false, true, true));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4 * 20, 1, false, true, true));
        }
    }

    private static void blast(ServerPlayer player, LivingEntity target, float damage) {
        target.m_6469_(player.m_269291_().m_269104_(player, player), damage);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 70, 0, false, true, true));
        // The direction arguments are the player-minus-target offsets in x and z.
        target.m_147240_(0.45d, player.m_20185_() - target.m_20185_(), player.m_20189_() - target.m_20189_());
    }

    /**
     * For example, block light 8 and sky light 14 give 14.
     */
    private static int currentLight(ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        int block = player.m_9236_().m_45517_(LightLayer.BLOCK, pos);
        int sky = player.m_9236_().m_45517_(LightLayer.SKY, pos);
        return Math.max(block, sky);
    }
}
