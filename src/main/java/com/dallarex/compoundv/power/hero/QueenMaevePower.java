/*
 * Defines a power profile that keeps three effects on the player every tick and gives four ability
 * slots one action each, each run after a spend check. serverTick reapplies the passives.
 * useAbility sends each slot to its branch. The three modify methods scale damage dealt, damage
 * taken and fall distance. Every branch that acts ends with sync(player), and the ground slam goes
 * through its own method with its own spend call.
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class QueenMaevePower extends AbstractPowerProfile {
    private static final List<AbilityDefinition> ABILITIES = List.of(
            new AbilityDefinition(AbilitySlot.PRIMARY, "heroic_leap", 18, 70, 0xFFE0A3, false, false),
            new AbilityDefinition(AbilitySlot.SECONDARY, "ground_slam", 30, 145, 0xD6A35A, false, false),
            new AbilityDefinition(AbilitySlot.TERTIARY, "shield_breaker", 22, 90, 0xFFC46B, false, false),
            new AbilityDefinition(AbilitySlot.QUATERNARY, "last_stand", 26, 200, 0xFFF1D0, false, false)
    );

    public QueenMaevePower() {
        super(PowerSet.QUEEN_MAEVE, ABILITIES);
    }

    @Override
    public void serverTick(ServerPlayer player, PowerData data) {
        // Runs on every server tick and calls applyPassive again for three effects, each at
        // amplifier 1.
        applyPassive(player, MobEffects.f_19600_, 1);
        applyPassive(player, MobEffects.f_19606_, 1);
        applyPassive(player, MobEffects.f_19603_, 1);
    }

    @Override
    public void useAbility(ServerPlayer player, PowerData data, AbilitySlot slot) {
        // SECONDARY is handed off before the shared spend step, so groundSlam can turn away an
        // airborne player before any cost is checked.
        if (slot == AbilitySlot.SECONDARY) {
            groundSlam(player, data);
            return;
        }

        // A slot with no definition falls back to index 0, heroic_leap, and is charged at its
        // cost.
        AbilityDefinition ability = ability(slot).orElse(ABILITIES.get(0));
        if (!trySpend(player, data, ability)) {
            return;
        }

        if (slot == AbilitySlot.TERTIARY) {
            // trySpend has already passed at this point, and sync runs whether or not a target is
            // found; a hit deals 11 damage and knocks the target away with strength 1.0.
            findLookTarget(player, 4.5, 0.75).ifPresent(target -> {
                target.m_6469_(player.m_269291_().m_269075_(player), 11f);
                knockAway(player, target, 1.0d);
            });
            sync(player);
            return;
        }

        if (slot == AbilitySlot.QUATERNARY) {
            // 14 * 20 gives 280 ticks, or 14 seconds, of the same effect the passive holds at
            // amplifier 1, here raised to amplifier 2; the second effect lasts 20 * 20 = 400
            // ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 14 * 20, 2, false, true, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 20 * 20, 2, false, true, true));
            sync(player);
            return;
        }

        Vec3 look = player.m_20154_();
        // PRIMARY and any slot not matched above reach this leap. Zeroing the y part keeps the
        // heading flat whatever the pitch, so the lift comes only from the fixed 1.05 below.
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0d, look.f_82481_).m_82541_();
        player.m_5997_(horizontal.f_82479_ * 0.90d, 1.05d, horizontal.f_82481_ * 0.90d);
        player.f_19864_ = true;
        playSound(player, SoundEvents.f_12057_, 0.85F);
        // Only the leap adds ultimate charge, 5 per use.
        data.addUltimateCharge(5);
        sync(player);
    }

    @Override
    public float modifyOutgoingDamage(ServerPlayer player, PowerData data, float amount) {
        // A flat bonus, so 5 damage becomes 7.
        return amount + 2.0f;
    }

    @Override
    public float modifyIncomingDamage(ServerPlayer player, PowerData data, float amount) {
        // Cuts damage to 62% but never below 1: 10 becomes 6.2, while 1.5 becomes 0.93 and is
        // raised to 1.0.
        return Math.max(1.0f, amount * 0.62f);
    }

    @Override
    public float modifyFallDistance(ServerPlayer player, PowerData data, float distance) {
        // A 10-block fall counts as 5.5.
        return distance * 0.55f;
    }

    private void groundSlam(ServerPlayer player, PowerData data) {
        if (!player.m_20096_()) {
            player.m_5661_(Component.m_237115_("message.compoundv.must_be_grounded"), true);
            return;
        }
        // These 30 and 145 repeat the SECONDARY entry in ABILITIES, so they must be changed
        // together.
        if (!trySpend(player, data, AbilitySlot.SECONDARY, 30, 145)) {
            return;
        }
        AABB area = player.m_20191_().m_82377_(4.0d, 1.5d, 4.0d);
        // The area is the player's own box grown by 4 horizontally and 1.5 vertically, and the
        // filter leaves out the player. Each entity still caught takes 7 damage and a 0.85 knock.
        for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area, entity -> entity != player && entity.m_6084_())) {
            target.m_6469_(player.m_269291_().m_269075_(player), 7f);
            knockAway(player, target, 0.85d);
        }
        // The particle call needs a ServerLevel, so on any other level type only the sound and
        // sync run.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123759_, player.m_20185_(), player.m_20186_() + 0.15d, player.m_20189_(), 64, 3.0d, 0.08d, 3.0d, 0.12d);
        }
        playSound(player, SoundEvents.f_11913_, 0.65F);
        sync(player);
    }
}
