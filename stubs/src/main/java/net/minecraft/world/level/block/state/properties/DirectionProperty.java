// Stand-in for Minecraft's DirectionProperty: only what Compound V calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name) {
        super(name);
    }
}
