/*
 * Tests the Compound V laboratory. One test builds a lab by command and feeds the injector: it is
 * refused until all three keycards and every ingredient count are held, then it consumes them and
 * yields a dose. A second checks that a lone injector is refused. The last places the lab feature
 * with a fixed seed, once inside and twice outside a solid filled cube, and checks the blocks and
 * the loot chest it leaves. count() sums the dev's stacks of one item.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.registry.ModBlocks;
import com.dallarex.compoundv.registry.ModFeatures;
import com.dallarex.compoundv.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LaboratoryTest extends GameTest {
    @Test
    void theInjectorInABuiltLabBrewsCompoundV() {
        assertTrue(run("/compoundv laboratory").contains("[chat] Built a laboratory at 0, -1, 0"));
        // Clicking the injector with nothing held is refused first for missing keycards.
        assertTrue(run("click 0 0 0").contains("[actionbar] You need all three laboratory keycards"));
        // The keycards are given, so the check moves on to ingredients.
        assertTrue(run("/compoundv give", "click 0 0 0").contains("[actionbar] Missing ingredient: 1 x item.minecraft.nether_star"));
        String output = run("give minecraft:nether_star", "give minecraft:dragon_egg", "give minecraft:echo_shard 7", "click 0 0 0");
        // 7 echo shards are not enough; the injector asks for 8.
        assertTrue(output.contains("[actionbar] Missing ingredient: 8 x item.minecraft.echo_shard"), output);
        output = run("give minecraft:echo_shard 2", "give minecraft:totem_of_undying", "click 0 0 0");
        // 7 + 2 = 9 shards are now held, enough for the 8 asked, and the totem completes the list.
        assertTrue(output.contains("[actionbar] The injector produced a dose of Compound V"), output);
        assertEquals(2, count(ModItems.COMPOUND_V.get()));
        assertEquals(1, count(Items.f_220224_));
        // The three items in this sum are used up by brewing.
        assertEquals(0, count(Items.f_42686_) + count(ModItems.LUMINOUS_CORE.get()) + count(ModItems.ECHO_RECEPTOR.get()));
        // One END_LAB_KEYCARD remains after brewing.
        assertEquals(1, count(ModItems.END_LAB_KEYCARD.get()));
    }

    @Test
    void anInjectorOutsideALabRefuses() {
        game.server.m_129783_().m_7731_(new BlockPos(3, 0, 3), ModBlocks.V_INJECTOR.get().m_49966_(), 3);
        // An injector set down alone refuses even with every given item held.
        assertTrue(run("/compoundv give", "click 3 0 3").contains("[actionbar] The injector must stand in a complete laboratory"));
    }

    @Test
    void theFeatureBuildsOnlyInAStablePocketBelowY24() {
        ServerLevel level = game.server.m_129783_();
        for (int x = 20; x <= 40; x++) {
            for (int y = 0; y <= 40; y++) {
                for (int z = 20; z <= 40; z++) {
                    // Fills a 21×41×21 cube of one block so the feature has solid rock to carve
                    // into.
                    level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
                }
            }
        }
        // Placing inside the cube at height 30 fails.
        assertFalse(place(level, new BlockPos(30, 30, 30)));
        // Placing at height 10 outside the filled cube fails.
        assertFalse(place(level, new BlockPos(-30, 10, -30)));
        // Placing at height 10 inside the cube succeeds.
        assertTrue(place(level, new BlockPos(30, 10, 30)));
        assertTrue(level.m_8055_(new BlockPos(30, 10, 30)).m_60713_(ModBlocks.V_INJECTOR.get()));
        // The injector sits at the origin with plating directly below it.
        assertTrue(level.m_8055_(new BlockPos(30, 9, 30)).m_60713_(ModBlocks.LAB_PLATING.get()));
        assertTrue(level.m_8055_(new BlockPos(30, 12, 30)).m_60795_());
        // The chest is placed at the +3, +3 offset on the injector's level, and its loot table
        // field is checked.
        ChestBlockEntity chest = assertInstanceOf(ChestBlockEntity.class, level.m_7702_(new BlockPos(33, 10, 33)));
        assertEquals(BuiltInLootTables.f_78759_, chest.f_59605_);
        // The placed lab counts as complete, because the injector asks for ingredients instead of
        // refusing the lab.
        assertTrue(run("/compoundv give", "click 30 10 30").contains("Missing ingredient"));
    }

    /**
     * Seed 7 makes the layout the same on every run.
     */
    private static boolean place(ServerLevel level, BlockPos origin) {
        return ModFeatures.SECRET_LABORATORY.get().m_142674_(
                new FeaturePlaceContext<>(level, RandomSource.m_216335_(7L), origin, NoneFeatureConfiguration.f_67816_));
    }

    /**
     * Adds up m_41613_ of every stack in f_35974_ that passes m_150930_ for the item, so split
     * stacks count together.
     */
    private int count(Item item) {
        return game.dev.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(item)).mapToInt(stack -> stack.m_41613_()).sum();
    }
}
