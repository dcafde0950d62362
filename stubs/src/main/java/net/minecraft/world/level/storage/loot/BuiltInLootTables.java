// Stand-in for Minecraft's BuiltInLootTables: only what Compound V calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInLootTables {
    public static final ResourceLocation f_78759_ = new ResourceLocation("chests/abandoned_mineshaft");

    private BuiltInLootTables() {
    }
}
