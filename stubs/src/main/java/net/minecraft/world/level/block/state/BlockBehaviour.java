// Stand-in for Minecraft's BlockBehaviour: only what Compound V calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public Properties properties() {
        return f_60439_;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public float destroyTime;
        public boolean air;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            // The map colour is not stored here, unlike Minecraft.
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            // Explosion resistance is dropped and only the destroy time kept, while Minecraft
            // keeps both.
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            // The sound type is not stored here either.
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_222994_() {
            return this;
        }

        public Properties m_280170_() {
            this.air = true;
            return this;
        }
    }
}
