// Stand-in for Minecraft's Mob: a plain living mob with empty hands, as the start spawns it.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(Level level) {
        super(level, 0.6F, 1.8F);
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_("Mob#" + m_19879_());
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
    }
}
