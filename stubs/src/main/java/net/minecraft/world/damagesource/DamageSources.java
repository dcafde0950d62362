// Stand-in for Minecraft's DamageSources: only what Compound V and the start call.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player attacker) {
        return new DamageSource(attacker);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource(causing);
    }

    public DamageSource m_268989_() {
        return new DamageSource(null);
    }
}
