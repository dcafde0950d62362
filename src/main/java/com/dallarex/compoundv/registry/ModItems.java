/*
 * Declares the mod's items in one deferred register keyed by the mod id. Each item sits behind a
 * supplier that runs only once register(modBus) has attached the register to the mod event bus and
 * the item registry event fires. Plain ingredients use Item directly, three classes add behaviour,
 * and the last three entries are BlockItems for blocks from ModBlocks. The property chains differ
 * only in the argument to m_41487_ and in whether m_41486_ is applied.
 */
package com.dallarex.compoundv.registry;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.item.CompoundVItem;
import com.dallarex.compoundv.item.KeycardItem;
import com.dallarex.compoundv.item.TempVItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, CompoundVMod.MODID);

    /**
     * COMPOUND_V and TEMP_V share the same property chain and differ only in their item class.
     */
    public static final RegistryObject<Item> COMPOUND_V = ITEMS.register("compound_v",
            () -> new CompoundVItem(new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> TEMP_V = ITEMS.register("temp_v",
            () -> new TempVItem(new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * Each keycard passes its own string to KeycardItem (ancient_city, end_city or
     * woodland_mansion), and that string is the only difference among the three.
     */
    public static final RegistryObject<Item> ANCIENT_LAB_KEYCARD = ITEMS.register("ancient_lab_keycard",
            () -> new KeycardItem("ancient_city", new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> END_LAB_KEYCARD = ITEMS.register("end_lab_keycard",
            () -> new KeycardItem("end_city", new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> MANSION_LAB_KEYCARD = ITEMS.register("mansion_lab_keycard",
            () -> new KeycardItem("woodland_mansion", new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> NETHER_ADRENAL_GLAND = ITEMS.register("nether_adrenal_gland",
            () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> ENDER_CATALYST = ITEMS.register("ender_catalyst",
            () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> ECHO_RECEPTOR = ITEMS.register("echo_receptor",
            () -> new Item(new Item.Properties().m_41486_()));

    /**
     * LUMINOUS_CORE is the one entry given 16 in m_41487_. The other items that call it pass 1,
     * and the three ingredients above call only m_41486_.
     */
    public static final RegistryObject<Item> LUMINOUS_CORE = ITEMS.register("luminous_core",
            () -> new Item(new Item.Properties().m_41487_(16).m_41486_()));

    public static final RegistryObject<Item> SOLDIER_BOY_SHIELD = ITEMS.register("soldier_boy_shield",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> TEK_KNIGHT_BATON = ITEMS.register("tek_knight_baton",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_()));

    public static final RegistryObject<Item> LAMPLIGHTER_STAFF = ITEMS.register("lamplighter_staff",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * ModBlocks.LAB_PLATING.get() runs inside the supplier, so it relies on block registration
     * finishing first, which Forge does before items. These block items use bare Properties,
     * without m_41486_.
     */
    public static final RegistryObject<Item> LAB_PLATING = ITEMS.register("lab_plating",
            () -> new BlockItem(ModBlocks.LAB_PLATING.get(), new Item.Properties()));

    public static final RegistryObject<Item> REINFORCED_GLASS = ITEMS.register("reinforced_glass",
            () -> new BlockItem(ModBlocks.REINFORCED_GLASS.get(), new Item.Properties()));

    public static final RegistryObject<Item> VOUGHT_CONSOLE = ITEMS.register("vought_console",
            () -> new BlockItem(ModBlocks.VOUGHT_CONSOLE.get(), new Item.Properties()));

    private ModItems() {
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
