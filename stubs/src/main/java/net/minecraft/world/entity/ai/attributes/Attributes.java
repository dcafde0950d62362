// Stand-in for Minecraft's Attributes: only what Compound V calls.
package net.minecraft.world.entity.ai.attributes;

/**
 * These defaults match the game's, but the game's value bounds are left out.
 */
public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0);

    private Attributes() {
    }
}
