// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, 0.25F, 0.25F);
        this.stack = stack;
        // Starts at rest, whereas Minecraft gives a new item entity a small random motion.
        m_6034_(x, y, z);
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(stack.toString());
    }
}
