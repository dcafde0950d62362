/*
 * Builds a keycard whose tooltip names the origin it was created with.
 */
package com.dallarex.compoundv.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class KeycardItem extends Item {
    private final String origin;

    public KeycardItem(String origin, Properties properties) {
        super(properties);
        this.origin = origin;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The origin becomes its own translation key and is nested as an argument, so origin "x"
        // gives compoundv.origin.x inside item.compoundv.lab_keycard.tooltip.
        tooltip.add(Component.m_237110_("item.compoundv.lab_keycard.tooltip",
            Component.m_237115_("compoundv.origin." + origin)));
    }
}
