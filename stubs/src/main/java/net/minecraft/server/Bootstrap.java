// Stand-in for Minecraft's Bootstrap: registers the vanilla blocks, items and effects before any mod.
package net.minecraft.server;

import java.util.Objects;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void m_135870_() {
        Objects.requireNonNull(Blocks.f_50016_);
        Objects.requireNonNull(Items.f_42686_);
        Objects.requireNonNull(MobEffects.f_19596_);
    }
}
