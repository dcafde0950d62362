// Stand-in for Minecraft's LivingEntity: health, effects, damage, falls and item use.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(Level level, float width, float height) {
        super(level, width, height);
        this.health = m_21233_();
    }

    public abstract ItemStack m_21120_(InteractionHand hand);

    public abstract void m_21008_(InteractionHand hand, ItemStack stack);

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    // Base max health with the max-health modifiers of active effects applied.
    public float m_21233_() {
        double value = Attributes.f_22276_.m_22082_();
        double multiplier = 1.0;
        for (MobEffectInstance instance : effects.values()) {
            AttributeModifier modifier = instance.m_19544_().m_19485_().get(Attributes.f_22276_);
            if (modifier != null && modifier.operation() == AttributeModifier.Operation.ADDITION) {
                value += modifier.amount() * (instance.m_19564_() + 1);
            } else if (modifier != null) {
                // Both multiply operations go into one factor on base plus additions, whereas
                // Minecraft adds MULTIPLY_BASE as a share of the base and applies each
                // MULTIPLY_TOTAL as its own factor.
                multiplier += modifier.amount() * (instance.m_19564_() + 1);
            }
        }
        return (float) Math.max(1.0, value * multiplier);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public void m_5634_(float amount) {
        if (m_6084_()) {
            m_21153_(health + amount);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // Posts only LivingHurtEvent and takes the amount straight off health, whereas Minecraft
        // also posts LivingAttackEvent and applies invulnerability time, armor and absorption.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) {
            return false;
        }
        m_21153_(health - event.getAmount());
        return true;
    }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // Ignores jump boost, which Minecraft subtracts from the fall distance along with the
        // three safe blocks.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance current = effects.get(instance.m_19544_());
        if (current != null && (current.m_19564_() > instance.m_19564_()
                || current.m_19564_() == instance.m_19564_() && current.m_19557_() >= instance.m_19557_())) {
            return false;
        }
        effects.put(instance.m_19544_(), instance);
        m_21153_(health);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public void m_147240_(double strength, double x, double z) {
        // No LivingKnockBackEvent is posted and knockback resistance is ignored, unlike in
        // Minecraft.
        Vec3 away = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        Vec3 current = m_20184_();
        m_20256_(new Vec3(current.f_82479_ / 2.0 - away.f_82479_,
                m_20096_() ? Math.min(0.4, current.f_82480_ / 2.0 + strength) : current.f_82480_,
                current.f_82481_ / 2.0 - away.f_82481_));
    }

    public boolean m_21255_() {
        return false;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && useItem.m_41619_()) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
            usingHand = hand;
        }
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    // Counts effects and item use down; a finished use puts the item's result in the hand.
    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(instance -> !instance.tick());
        if (m_6117_() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.f_41583_;
            m_21008_(usingHand, used.m_41720_().m_5922_(used, f_19853_, this));
        }
    }
}
