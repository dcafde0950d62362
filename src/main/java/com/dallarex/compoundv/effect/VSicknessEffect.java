/*
 * Defines a harmful mob effect, colored 0x2A9DFF, that attaches three attribute modifiers when it
 * is constructed.
 */
package com.dallarex.compoundv.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class VSicknessEffect extends MobEffect {
    public VSicknessEffect() {
        super(MobEffectCategory.HARMFUL, 0x2A9DFF);
        // Each modifier has a fixed UUID string; the first adds a flat -4.0, and the other two use
        // MULTIPLY_TOTAL, so -0.2 scales a total of 10 down to 8.
        m_19472_(Attributes.f_22276_, "f35a2144-283a-493a-8989-a30dc0bf52d5", -4.0,
            AttributeModifier.Operation.ADDITION);
        m_19472_(Attributes.f_22281_, "64296c12-a2a5-4b3e-865f-7ec89be9413b", -0.2,
            AttributeModifier.Operation.MULTIPLY_TOTAL);
        m_19472_(Attributes.f_22279_, "883cf304-90d1-4a1b-a1aa-e6d4d961f1e0", -0.15,
            AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
