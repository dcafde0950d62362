/*
 * Builds an underground room. Placement first rejects origins outside a height band and origins
 * whose surroundings sample as mostly air. It then carves an 11 by 11 box, six layers tall,
 * starting one block below the origin, and fills it with fixed equipment and a loot chest.
 * buildLaboratory runs carveRoom before placeEquipment because carving sets every interior cell to
 * air and would erase anything placed earlier. Every block write passes flag 3.
 */
package com.dallarex.compoundv.world;

import com.dallarex.compoundv.registry.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

public final class SecretLaboratoryFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Distance from the room's centre to its outer wall, so the footprint spans 2 * 5 + 1 = 11
     * blocks on each horizontal axis.
     */
    private static final int HALF_WIDTH = 5;

    public SecretLaboratoryFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // The second coordinate is the vertical one, as its use in the cursor calls shows. Origins
        // less than 12 above the value from m_141937_, or higher than 24, are refused.
        if (origin.m_123342_() < level.m_141937_() + 12 || origin.m_123342_() > 24) {
            return false;
        }

        if (!hasStablePocket(level, origin)) {
            return false;
        }

        BlockPos floor = origin.m_7495_();
        buildLaboratory(level, floor, random);
        return true;
    }

    /**
     * Makes no height or pocket check of its own, so a caller that builds a room directly skips
     * the guards in the placement method.
     */
    public static void buildLaboratory(LevelAccessor level, BlockPos floor, RandomSource random) {
        carveRoom(level, floor, random);
        placeEquipment(level, floor, random);
    }

    // Samples a sparse grid around the origin and requires most of it to be non-air.
    private static boolean hasStablePocket(WorldGenLevel level, BlockPos origin) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        int solid = 0;
        int checked = 0;
        // Steps of 2 give six x offsets, three y offsets (-1, 1, 3) and six z offsets. So checked
        // ends at 108, and the room needs at least 76 non-air samples (108 * 0.70 = 75.6).
        for (int x = -HALF_WIDTH; x <= HALF_WIDTH; x += 2) {
            for (int y = -1; y <= 4; y += 2) {
                for (int z = -HALF_WIDTH; z <= HALF_WIDTH; z += 2) {
                    checked++;
                    if (!level.m_8055_(cursor.m_122178_(origin.m_123341_() + x, origin.m_123342_() + y, origin.m_123343_() + z)).m_60795_()) {
                        solid++;
                    }
                }
            }
        }
        return solid >= checked * 0.70F;
    }

    private static void carveRoom(LevelAccessor level, BlockPos floor, RandomSource random) {
        BlockState plating = ModBlocks.LAB_PLATING.get().m_49966_();
        BlockState wall = Blocks.f_50472_.m_49966_();
        BlockState glass = ModBlocks.REINFORCED_GLASS.get().m_49966_();
        BlockState console = ModBlocks.VOUGHT_CONSOLE.get().m_49966_();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        for (int x = -HALF_WIDTH; x <= HALF_WIDTH; x++) {
            for (int y = 0; y <= 5; y++) {
                for (int z = -HALF_WIDTH; z <= HALF_WIDTH; z++) {
                    // The floor and ceiling tests come before the wall test, so the edges and
                    // corners of those two layers get plating or ceiling blocks rather than wall.
                    boolean floorLayer = y == 0;
                    boolean ceiling = y == 5;
                    boolean outerWall = Math.abs(x) == HALF_WIDTH || Math.abs(z) == HALF_WIDTH;
                    cursor.m_122178_(floor.m_123341_() + x, floor.m_123342_() + y, floor.m_123343_() + z);
                    if (floorLayer) {
                        level.m_7731_(cursor, plating, 3);
                    } else if (ceiling) {
                        // Java's remainder keeps the sign, but -4 % 2 is still 0. The alternate
                        // block therefore lands on every pair of even x and z, negative ones
                        // included.
                        level.m_7731_(cursor, x % 2 == 0 && z % 2 == 0 ? Blocks.f_50386_.m_49966_() : wall, 3);
                    } else if (outerWall) {
                        // Requiring abs(x) != HALF_WIDTH limits random glass to the two z-facing
                        // walls. A cell at y 2 or 3 that fails the 55% roll becomes plain wall,
                        // because the console roll needs y == 1.
                        if ((y == 2 || y == 3) && Math.abs(x) != HALF_WIDTH && random.m_188501_() < 0.55F) {
                            level.m_7731_(cursor, glass, 3);
                        } else if (y == 1 && random.m_188501_() < 0.10F) {
                            level.m_7731_(cursor, console, 3);
                        } else {
                            level.m_7731_(cursor, wall, 3);
                        }
                    } else {
                        level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // Opens a two-high gap at z = 0 through the negative-x wall and one block beyond it. This
        // must follow the loop, which would otherwise refill the gap.
        for (int y = 1; y <= 2; y++) {
            level.m_7731_(floor.m_7918_(-HALF_WIDTH, y, 0), Blocks.f_50016_.m_49966_(), 3);
            level.m_7731_(floor.m_7918_(-HALF_WIDTH - 1, y, 0), Blocks.f_50016_.m_49966_(), 3);
        }
        // Forces a 5-wide, 2-high glass strip on both z walls, overriding whatever the random
        // rolls left there.
        for (int x = -2; x <= 2; x++) {
            for (int y = 2; y <= 3; y++) {
                level.m_7731_(floor.m_7918_(x, y, -HALF_WIDTH), glass, 3);
                level.m_7731_(floor.m_7918_(x, y, HALF_WIDTH), glass, 3);
            }
        }
    }

    private static void placeEquipment(LevelAccessor level, BlockPos floor, RandomSource random) {
        level.m_7731_(floor.m_7494_(), ModBlocks.V_INJECTOR.get().m_49966_(), 3);
        level.m_7731_(floor.m_7918_(2, 1, 0), ModBlocks.VOUGHT_CONSOLE.get().m_49966_(), 3);
        level.m_7731_(floor.m_7918_(-2, 1, 0), ModBlocks.VOUGHT_CONSOLE.get().m_49966_(), 3);
        // These two replace the z-wall cells at x 0, y 1 with consoles, whatever the random roll
        // placed there.
        level.m_7731_(floor.m_7918_(0, 1, -HALF_WIDTH), ModBlocks.VOUGHT_CONSOLE.get().m_49966_(), 3);
        level.m_7731_(floor.m_7918_(0, 1, HALF_WIDTH), ModBlocks.VOUGHT_CONSOLE.get().m_49966_(), 3);
        level.m_7731_(floor.m_7918_(0, 1, 2), Blocks.f_50183_.m_49966_(), 3);
        level.m_7731_(floor.m_7918_(0, 2, 2), Blocks.f_50183_.m_49966_(), 3);
        level.m_7731_(floor.m_7918_(3, 1, 3), Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.WEST), 3);
        // The loot table and a seed from the random source are set only if the position holds a
        // chest block entity. Otherwise the chest is left without them.
        if (level.m_7702_(floor.m_7918_(3, 1, 3)) instanceof ChestBlockEntity chest) {
            chest.m_59626_(BuiltInLootTables.f_78759_, random.m_188505_());
        }
    }
}
