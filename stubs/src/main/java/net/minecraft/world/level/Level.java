// Stand-in for Minecraft's Level: blocks in a map, block entities, entities, light and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public int soundsPlayed;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private int highestBlock = m_141937_();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Flags are ignored, so no neighbour updates run, and true comes back even for an unchanged
     * state, where Minecraft returns false.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        blockEntities.remove(key);
        if (state.m_60795_()) {
            blocks.remove(key);
            return true;
        }
        blocks.put(key, state);
        highestBlock = Math.max(highestBlock, key.m_123342_());
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            blockEntities.put(key, entityBlock.m_142194_(key, state));
        }
        return true;
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        if (m_8055_(pos).m_60795_()) {
            return false;
        }
        // Nothing drops and no break effect plays here, whatever the drop flag, unlike Minecraft.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public int m_141937_() {
        return -64;
    }

    // Sky light is 15 where no block stands above; block light falls off by one a block from each light source.
    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            for (int y = pos.m_123342_() + 1; y <= highestBlock; y++) {
                // Any non-air block, glass too, cuts sky light to 0 here; in Minecraft transparent
                // blocks let it through.
                if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
                    return 0;
                }
            }
            return 15;
        }
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockPos source = entry.getKey();
            int distance = Math.abs(source.m_123341_() - pos.m_123341_()) + Math.abs(source.m_123342_() - pos.m_123342_())
                    + Math.abs(source.m_123343_() - pos.m_123343_());
            // Blocks between source and target do not stop this light, while Minecraft's opaque
            // blocks do.
            light = Math.max(light, entry.getValue().m_60791_() - distance);
        }
        return light;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public long m_46467_() {
        return gameTime;
    }

    protected void advanceTime() {
        gameTime++;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        soundsPlayed++;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }
}
