/*
 * Shared base for power profiles that turns slot presses into ability activations and supplies
 * effect helpers. A press looks up the slot's definition. Hold abilities go through tryStartHold
 * and keep the slot marked active until release, while all others go to useAbility. The spend
 * helpers gate activations on per-slot cooldowns counted in game-time ticks, on energy, and for
 * ultimates on a full ultimate charge, all kept in PowerData. The remaining helpers build beams,
 * area hits, dashes and particle lines from the player's eye position and look vector, and sync
 * sends changed state through ModNetwork.
 */
package com.dallarex.compoundv.power;

import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.network.ModNetwork;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractPowerProfile implements PowerProfile {
    private final PowerSet type;
    private final List<AbilityDefinition> abilities;

    protected AbstractPowerProfile(PowerSet type, List<AbilityDefinition> abilities) {
        this.type = type;
        // List.copyOf gives an unmodifiable copy, so abilities() can return it directly.
        this.abilities = List.copyOf(abilities);
    }

    @Override
    public PowerSet type() {
        return type;
    }

    @Override
    public Component displayName() {
        return Component.m_237115_(type.translationKey());
    }

    @Override
    public List<AbilityDefinition> abilities() {
        return abilities;
    }

    @Override
    public void onAbilityPressed(ServerPlayer player, PowerData data, AbilitySlot slot) {
        // Only the first definition matching the slot counts; a slot with none gets a gray message
        // and nothing else happens.
        AbilityDefinition ability = ability(slot).orElse(null);
        if (ability == null) {
            player.m_5661_(Component.m_237115_("message.compoundv.ability_missing").m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        // For hold abilities energy is only checked here, not taken; the slot is marked active
        // only when the start succeeds.
        if (ability.hold()) {
            if (tryStartHold(player, data, ability)) {
                data.setActive(slot, true);
                // Sync runs only after a successful start, so the client learns the slot is
                // active.
                sync(player);
            }
            return;
        }

        useAbility(player, data, slot);
    }

    @Override
    public void onAbilityReleased(ServerPlayer player, PowerData data, AbilitySlot slot) {
        // Releasing a slot that is not active does nothing and sends no sync.
        if (data.isActive(slot)) {
            data.setActive(slot, false);
            sync(player);
        }
    }

    protected Optional<AbilityDefinition> ability(AbilitySlot slot) {
        return abilities.stream().filter(ability -> ability.slot() == slot).findFirst();
    }

    /**
     * Raw-value variant: a slot on cooldown is refused first, and the cooldown is set only when
     * spendEnergy reports success.
     */
    protected boolean trySpend(ServerPlayer player, PowerData data, AbilitySlot slot, int energyCost, int cooldownTicks) {
        long time = player.m_9236_().m_46467_();
        if (data.isOnCooldown(slot, time)) {
            // Remaining ticks become whole seconds with a minimum of 1: 15 ticks left shows 1, 45
            // shows 2.
            int seconds = Math.max(1, data.getCooldownRemaining(slot, time) / 20);
            player.m_5661_(Component.m_237110_("message.compoundv.cooldown", seconds).m_130940_(ChatFormatting.GRAY), true);
            return false;
        }
        if (!data.spendEnergy(energyCost)) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_energy").m_130940_(ChatFormatting.RED), true);
            return false;
        }
        data.setCooldown(slot, time + cooldownTicks);
        return true;
    }

    /**
     * All checks run before anything changes, in the order cooldown, energy, ultimate charge, so a
     * refusal leaves data untouched; an ultimate needs a full charge and then consumes exactly the
     * maximum.
     */
    protected boolean trySpend(ServerPlayer player, PowerData data, AbilityDefinition ability) {
        long time = player.m_9236_().m_46467_();
        if (data.isOnCooldown(ability.slot(), time)) {
            int seconds = Math.max(1, data.getCooldownRemaining(ability.slot(), time) / 20);
            player.m_5661_(Component.m_237110_("message.compoundv.cooldown", seconds).m_130940_(ChatFormatting.GRAY), true);
            return false;
        }
        if (data.getEnergy() < ability.energyCost()) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_energy").m_130940_(ChatFormatting.RED), true);
            return false;
        }
        if (ability.ultimate() && data.getUltimateCharge() < data.getMaxUltimateCharge()) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_ultimate").m_130940_(ChatFormatting.RED), true);
            return false;
        }
        // The result is not checked because energy was already compared against the cost above.
        data.spendEnergy(ability.energyCost());
        if (ability.ultimate()) {
            data.spendUltimate(data.getMaxUltimateCharge());
        }
        // The cooldown counts from activation: at game time 1000 with 200 cooldown ticks, the slot
        // frees at 1200.
        data.setCooldown(ability.slot(), time + ability.cooldownTicks());
        return true;
    }

    /**
     * Same cooldown and energy checks as trySpend, but nothing is spent and ultimate charge is not
     * consulted; the cooldown starts as soon as the hold begins.
     */
    protected boolean tryStartHold(ServerPlayer player, PowerData data, AbilityDefinition ability) {
        long time = player.m_9236_().m_46467_();
        if (data.isOnCooldown(ability.slot(), time)) {
            int seconds = Math.max(1, data.getCooldownRemaining(ability.slot(), time) / 20);
            player.m_5661_(Component.m_237110_("message.compoundv.cooldown", seconds).m_130940_(ChatFormatting.GRAY), true);
            return false;
        }
        if (data.getEnergy() < ability.energyCost()) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_energy").m_130940_(ChatFormatting.RED), true);
            return false;
        }
        data.setCooldown(ability.slot(), time + ability.cooldownTicks());
        return true;
    }

    /**
     * Charges only on ticks where player.f_19797_ is a multiple of everyTicks, so with 10 it
     * charges on ticks 0, 10 and 20, and it returns true on the ticks between. When energy runs
     * short it clears the slot's active flag and returns false, leaving the sync to the caller.
     * everyTicks must be positive, because a modulo by zero throws ArithmeticException.
     */
    protected boolean spendContinuous(ServerPlayer player, PowerData data, AbilitySlot slot, int energyCost, int everyTicks) {
        if (player.f_19797_ % everyTicks != 0) {
            return true;
        }
        if (data.spendEnergy(energyCost)) {
            return true;
        }
        data.setActive(slot, false);
        player.m_5661_(Component.m_237115_("message.compoundv.no_energy").m_130940_(ChatFormatting.RED), true);
        return false;
    }

    /**
     * Replaces the effect with a fresh 80-tick one only when none is present, 40 or fewer ticks
     * remain, or the amplifier is lower. A caller that runs at least every 40 ticks therefore
     * keeps the effect continuous without re-adding it on every call.
     */
    protected void applyPassive(ServerPlayer player, MobEffect effect, int amplifier) {
        MobEffectInstance current = player.m_21124_(effect);
        if (current == null || current.m_19557_() <= 40 || current.m_19564_() < amplifier) {
            player.m_7292_(new MobEffectInstance(effect, 80, amplifier, true, false, true));
        }
    }

    /**
     * Players with f_35937_ set or m_5833_ true are left untouched. The field is written, and
     * m_6885_ called, only when the value actually changes; disabling also clears f_35935_.
     */
    protected void applyFlight(ServerPlayer player, boolean enabled) {
        if (player.m_150110_().f_35937_ || player.m_5833_()) {
            return;
        }
        if (player.m_150110_().f_35936_ != enabled) {
            player.m_150110_().f_35936_ = enabled;
            if (!enabled) {
                player.m_150110_().f_35935_ = false;
            }
            player.m_6885_();
        }
    }

    /**
     * The search box is the player's bounds stretched range blocks along the look vector and
     * inflated by inflate. Only living entities other than the player that pass m_6084_ qualify,
     * and the last argument is range squared because the hit test compares squared distances.
     */
    protected Optional<LivingEntity> findLookTarget(ServerPlayer player, double range, double inflate) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = eye.m_82549_(look.m_82490_(range));
        AABB searchBox = player.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(inflate);
        EntityHitResult hit = ProjectileUtil.m_37287_(
                player,
                eye,
                end,
                searchBox,
                entity -> entity instanceof LivingEntity living && living.m_6084_() && entity != player,
                range * range
        );
        if (hit != null && hit.m_82443_() instanceof LivingEntity living) {
            return Optional.of(living);
        }
        return Optional.empty();
    }

    /**
     * Places steps+1 evenly spaced single particles from start to end inclusive, so steps 4 gives
     * points at 0, 0.25, 0.5, 0.75 and 1 of the way. Nothing is drawn outside a ServerLevel.
     */
    protected void particleLine(ServerPlayer player, Vec3 start, Vec3 end, ParticleOptions particle, int steps) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        Vec3 delta = end.m_82546_(start);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.m_82549_(delta.m_82490_((double) i / steps));
            serverLevel.m_8767_(particle, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.01, 0.01, 0.01, 0.0);
        }
    }

    /**
     * The beam starts 0.25 blocks ahead of the eye. Damage, fire and knockback hit at most one
     * target, while the particle line always spans the full range.
     */
    protected void beam(ServerPlayer player, double range, float damage, int fireSeconds, ParticleOptions primary, ParticleOptions secondary) {
        Vec3 start = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.25));
        Vec3 end = start.m_82549_(player.m_20154_().m_82490_(range));
        findLookTarget(player, range, 1.0).ifPresent(target -> {
            target.m_6469_(player.m_269291_().m_269104_(player, player), damage);
            if (fireSeconds > 0) {
                target.m_20254_(fireSeconds);
            }
            knockAway(player, target, 0.15);
        });
        // Two passes at different densities layer the secondary particle over the primary.
        particleLine(player, start, end, primary, 32);
        particleLine(player, start, end, secondary, 18);
    }

    protected void twinBeam(ServerPlayer player, double range, float damage, int fireSeconds, boolean breakBlocks) {
        Vec3 look = player.m_20154_();
        // The cross product of look and world up gives a sideways vector, scaled to 0.11, so the
        // two beam origins sit 0.22 apart.
        Vec3 right = look.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_().m_82490_(0.11);
        Vec3 eye = player.m_146892_().m_82549_(look.m_82490_(0.2));
        Vec3 leftStart = eye.m_82546_(right);
        Vec3 rightStart = eye.m_82549_(right);
        Vec3 leftEnd = leftStart.m_82549_(look.m_82490_(range));
        Vec3 rightEnd = rightStart.m_82549_(look.m_82490_(range));

        // The pair hits one target once, not once per beam, and unlike beam applies no knockback.
        findLookTarget(player, range, 1.1).ifPresent(target -> {
            target.m_6469_(player.m_269291_().m_269104_(player, player), damage);
            if (fireSeconds > 0) {
                target.m_20254_(fireSeconds);
            }
        });

        particleLine(player, leftStart, leftEnd, ParticleTypes.f_123744_, 42);
        particleLine(player, rightStart, rightEnd, ParticleTypes.f_123744_, 42);
        particleLine(player, leftStart, leftEnd, ParticleTypes.f_175830_, 18);
        particleLine(player, rightStart, rightEnd, ParticleTypes.f_175830_, 18);

        // Blocks break only with the flag, the config option and a server level, and only on every
        // fourth tick, along each beam's line.
        if (breakBlocks && CommonConfig.WEAK_BLOCK_DESTRUCTION.get() && player.m_9236_() instanceof ServerLevel serverLevel && player.f_19797_ % 4 == 0) {
            breakWeakBlocks(serverLevel, player, leftStart, leftEnd, 18);
            breakWeakBlocks(serverLevel, player, rightStart, rightEnd, 18);
        }
    }

    /**
     * The box grows by radius horizontally but only 0.35 of it vertically, so radius 4 reaches 1.4
     * blocks above and below the player's bounds. Each living entity in it other than the player
     * is damaged and knocked back, then particles and sound play once.
     */
    protected void areaImpact(ServerPlayer player, double radius, float damage, double knockback, ParticleOptions particle, SoundEvent sound) {
        AABB area = player.m_20191_().m_82377_(radius, radius * 0.35, radius);
        for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area, entity -> entity != player && entity.m_6084_())) {
            target.m_6469_(player.m_269291_().m_269075_(player), damage);
            knockAway(player, target, knockback);
        }
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(particle, player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(), 80, radius * 0.55, 0.12, radius * 0.55, 0.12);
        }
        playSound(player, sound, 0.8F);
    }

    protected void dash(ServerPlayer player, double strength, double upward) {
        Vec3 look = player.m_20154_();
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
        player.m_5997_(horizontal.f_82479_ * strength, upward, horizontal.f_82481_ * strength);
        player.f_19864_ = true;
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 0.1, player.m_20189_(), 30, 0.45, 0.08, 0.45, 0.08);
        }
    }

    /**
     * Each other living entity within radius gets one effect with visible particles, and the
     * player gets another without them, both lasting ticks.
     */
    protected void revealNearby(ServerPlayer player, double radius, int ticks) {
        AABB area = player.m_20191_().m_82400_(radius);
        for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area, entity -> entity != player && entity.m_6084_())) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, ticks, 0, true, true, true));
        }
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, ticks, 0, true, false, true));
        playSound(player, SoundEvents.f_11871_, 1.4F);
    }

    protected void playSound(ServerPlayer player, SoundEvent sound, float pitch) {
        player.m_9236_().m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 0.85F, pitch);
    }

    /**
     * The push runs horizontally along the line from source to target, scaled by strength, with a
     * fixed 0.18 upward component regardless of strength.
     */
    protected void knockAway(Entity source, LivingEntity target, double strength) {
        Vec3 push = target.m_20182_().m_82546_(source.m_20182_()).m_82541_().m_82490_(strength);
        target.m_5997_(push.f_82479_, 0.18, push.f_82481_);
    }

    protected void sync(ServerPlayer player) {
        ModNetwork.syncTo(player);
    }

    /**
     * Samples steps+1 points along the line and destroys the block at each one whose destroy-speed
     * value lies between 0 and 1.8, with drops enabled and the player as breaker. Air and blocks
     * caught by the other two checks are skipped. Two points in the same block are handled safely,
     * because the second finds air.
     */
    private static void breakWeakBlocks(ServerLevel level, ServerPlayer player, Vec3 start, Vec3 end, int steps) {
        Vec3 delta = end.m_82546_(start);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(point);
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_() || state.m_60713_(Blocks.f_50752_) || state.m_60819_().m_76170_()) {
                continue;
            }
            float destroySpeed = state.m_60800_(level, pos);
            // Negative values are excluded, so blocks reporting -1 are kept; a block at 0.5 is
            // broken and one at 2.0 is left.
            if (destroySpeed >= 0.0F && destroySpeed <= 1.8F) {
                level.m_46953_(pos, true, player);
                level.m_8767_(ParticleTypes.f_123756_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 4, 0.2, 0.2, 0.2, 0.0);
            }
        }
    }
}
