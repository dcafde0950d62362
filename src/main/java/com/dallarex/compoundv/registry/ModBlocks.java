/*
 * Declares the mod's blocks in a deferred register keyed by the mod id. Each entry holds a
 * supplier, so no Block is built until register(modBus) attaches the register to the mod event bus
 * and the registry event runs. Three blocks differ only in the values passed to the shared
 * property builder, and the fourth comes from VInjectorBlock's no-argument constructor.
 */
package com.dallarex.compoundv.registry;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.block.VInjectorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    private static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, CompoundVMod.MODID);

    /**
     * ModItems wraps this block and the next two in BlockItems under the same ids, resolving them
     * with get() inside its own suppliers.
     */
    public static final RegistryObject<Block> LAB_PLATING = BLOCKS.register("lab_plating", () ->
            new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(5.0f, 12.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)));

    public static final RegistryObject<Block> REINFORCED_GLASS = BLOCKS.register("reinforced_glass", () ->
            new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283869_)
                    .m_60913_(7.0f, 18.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56744_)
                    .m_60955_()));

    public static final RegistryObject<Block> VOUGHT_CONSOLE = BLOCKS.register("vought_console", () ->
            new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(4.0f, 10.0f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)
                    .m_60953_(state -> 4)));

    public static final RegistryObject<Block> V_INJECTOR = BLOCKS.register("v_injector",
            VInjectorBlock::new);

    private ModBlocks() {
    }

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
