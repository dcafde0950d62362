/*
 * Defines a block that crafts the serum item when a player interacts with it on the server. The
 * handler runs its gates in a fixed order: the surrounding build must pass isValidLaboratory, the
 * inventory must hold each keycard, then every recipe entry in full; the first failed gate sends a
 * red action-bar message and stops. Only after all gates pass are ingredients taken, unless
 * m_150110_().f_35937_ is set, and the serum is handed out with sound and particles. Keycards are
 * checked but never removed.
 */
package com.dallarex.compoundv.block;

import com.dallarex.compoundv.registry.ModBlocks;
import com.dallarex.compoundv.registry.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public final class VInjectorBlock extends Block {
    public VInjectorBlock() {
        super(BlockBehaviour.Properties
                .m_284310_()
                .m_284180_(MapColor.f_283869_)
                .m_60913_(-1.0F, 3_600_000.0F)
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 9)
                .m_222994_());
    }

/**
 * SUCCESS is returned only when f_46443_ is true; every other outcome, success or failure, returns
 * CONSUME.
 */
public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
if (level.f_46443_) {
    return InteractionResult.SUCCESS;
}
if (!(player instanceof ServerPlayer serverPlayer)) {
    return InteractionResult.CONSUME;
}
if (!isValidLaboratory(level, pos)) {
    serverPlayer.m_5661_(Component.m_237115_("message.compoundv.injector.invalid_lab").m_130940_(ChatFormatting.RED), true);
    return InteractionResult.CONSUME;
}

// Only null-ness is used, so the message does not say which of the three keycards is absent.
Item missingKeycard = firstMissingKeycard(serverPlayer.m_150109_());
if (missingKeycard != null) {
    serverPlayer.m_5661_(Component.m_237115_("message.compoundv.injector.missing_keycards").m_130940_(ChatFormatting.RED), true);
    return InteractionResult.CONSUME;
}

// Every ingredient is checked before any is removed, so a shortfall leaves the inventory
// untouched.
IngredientCost missing = firstMissingIngredient(serverPlayer.m_150109_());
if (missing != null) {
    // The first short entry's count and item fill the translation arguments, e.g. holding 5 of an
    // 8-count entry reports 8 of that item.
    serverPlayer.m_5661_(Component.m_237110_("message.compoundv.injector.missing_ingredient", missing.count, missing.item.m_41466_())
            .m_130940_(ChatFormatting.RED), true);
    return InteractionResult.CONSUME;
}

if (!serverPlayer.m_150110_().f_35937_) {
    for (IngredientCost cost : recipe()) {
        removeItems(serverPlayer.m_150109_(), cost.item, cost.count);
    }
}

ItemStack serum = new ItemStack(ModItems.COMPOUND_V.get());
// When m_36356_ returns false, the same stack is passed to m_36176_ as a fallback.
if (!serverPlayer.m_36356_(serum)) {
    serverPlayer.m_36176_(serum, false);
}
level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 1.35F);
if (level instanceof ServerLevel serverLevel) {
    // Two bursts centred on the block: 48 particles at 1.2 above its base with a 0.45 spread, then
    // 24 at 1.0 with a narrower horizontal spread.
    serverLevel.m_8767_(ParticleTypes.f_175830_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.2, pos.m_123343_() + 0.5, 48, 0.45, 0.45, 0.45, 0.05);
    serverLevel.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, 24, 0.2, 0.5, 0.2, 0.02);
}
serverPlayer.m_5661_(Component.m_237115_("message.compoundv.injector.created").m_130940_(ChatFormatting.AQUA), true);
return InteractionResult.CONSUME;
}

// Floor plating in a 7x7 area below the injector, consoles and glass in the outer ring walls.
private static boolean isValidLaboratory(Level level, BlockPos injectorPos) {
// Passes with at least 36 of the 49 floor cells matching, at least 2 consoles and at least 8
// glass; either of the two accepted block types counts toward its total.
int plating = 0;
int consoles = 0;
int reinforcedGlass = 0;

BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
for (int x = -3; x <= 3; x++) {
    for (int z = -3; z <= 3; z++) {
        BlockState floor = level.m_8055_(cursor.m_122178_(injectorPos.m_123341_() + x, injectorPos.m_123342_() - 1, injectorPos.m_123343_() + z));
        if (floor.m_60713_(ModBlocks.LAB_PLATING.get()) || floor.m_60713_(Blocks.f_50075_)) {
            plating++;
        }
    }
}

for (int x = -5; x <= 5; x++) {
    for (int y = 0; y <= 3; y++) {
        for (int z = -5; z <= 5; z++) {
            // Only the perimeter of the 11x11 square is inspected: 40 cells per layer over 4
            // layers from the injector's height upward, 160 positions in all.
            boolean outerWall = Math.abs(x) == 5 || Math.abs(z) == 5;
            if (!outerWall) {
                continue;
            }

            BlockState wall = level.m_8055_(cursor.m_122178_(injectorPos.m_123341_() + x, injectorPos.m_123342_() + y, injectorPos.m_123343_() + z));
            if (wall.m_60713_(ModBlocks.VOUGHT_CONSOLE.get())) {
                consoles++;
            } else if (wall.m_60713_(ModBlocks.REINFORCED_GLASS.get()) || wall.m_60713_(Blocks.f_152498_)) {
                reinforcedGlass++;
            }
        }
    }
}
return plating >= 36 && consoles >= 2 && reinforcedGlass >= 8;
}

/**
 * Returns the first keycard, in requiredKeycards order, with no copy in the scanned stacks, or
 * null when all three are present.
 */
private static Item firstMissingKeycard(Inventory inventory) {
for (Item keycard : requiredKeycards()) {
    if (countItems(inventory, keycard) < 1) {
        return keycard;
    }
}
return null;
}

private static IngredientCost firstMissingIngredient(Inventory inventory) {
for (IngredientCost cost : recipe()) {
    if (countItems(inventory, cost.item) < cost.count) {
        return cost;
    }
}
return null;
}

/**
 * Sums the sizes of every stack in f_35974_ that matches the item per m_150930_, so copies split
 * across slots add up.
 */
private static int countItems(Inventory inventory, Item item) {
int count = 0;
for (ItemStack stack : inventory.f_35974_) {
    if (stack.m_150930_(item)) {
        count += stack.m_41613_();
    }
}
return count;
}

/**
 * Shrinks matching stacks in slot order until count items are gone, e.g. count 8 over stacks of 5
 * and 6 empties the first and leaves 3 in the second; with too few it removes what it finds and
 * returns quietly, which is why firstMissingIngredient runs first.
 */
private static void removeItems(Inventory inventory, Item item, int count) {
int remaining = count;
for (ItemStack stack : inventory.f_35974_) {
    if (remaining <= 0) {
        return;
    }
    if (stack.m_150930_(item)) {
        int removed = Math.min(remaining, stack.m_41613_());
        stack.m_41774_(removed);
        remaining -= removed;
    }
}
}

/**
 * A new list is built on each call; entry order decides which shortfall is reported first.
 */
private static List<IngredientCost> recipe() {
return List.of(
        new IngredientCost(Items.f_42686_, 1),
        new IngredientCost(Items.f_42104_, 1),
        new IngredientCost(Items.f_220224_, 8),
        new IngredientCost(Items.f_42747_, 1),
        new IngredientCost(ModItems.NETHER_ADRENAL_GLAND.get(), 2),
        new IngredientCost(ModItems.ENDER_CATALYST.get(), 2),
        new IngredientCost(ModItems.ECHO_RECEPTOR.get(), 4),
        new IngredientCost(ModItems.LUMINOUS_CORE.get(), 1)
);
}

private static List<Item> requiredKeycards() {
return List.of(
        ModItems.ANCIENT_LAB_KEYCARD.get(),
        ModItems.END_LAB_KEYCARD.get(),
        ModItems.MANSION_LAB_KEYCARD.get()
);
}

private record IngredientCost(Item item, int count) {
}
}
