/*
 * Implements an injection item that is held to use: using it starts a 64-tick use with the bow
 * animation, and when that use completes on the server the player is passed to
 * PowerManager.injectCompoundV, whose result decides whether one item is spent.
 */
package com.dallarex.compoundv.item;

import com.dallarex.compoundv.power.PowerManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class CompoundVItem extends Item {
    private static final int INJECTION_TICKS = 64;

    public CompoundVItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Only starts using the item in that hand; nothing is consumed here, and the outcome waits
        // for m_5922_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Skips client-side levels and non-player entities so that power changes run once, on the
        // server.
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            boolean consumed = PowerManager.injectCompoundV(player);
            // A stack is spent only if the injection reports success and the player's f_35937_
            // ability flag is unset.
            if (consumed && !player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return INJECTION_TICKS;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.compoundv.compound_v.tooltip"));
    }
}
