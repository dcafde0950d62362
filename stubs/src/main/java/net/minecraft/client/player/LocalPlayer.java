// Stand-in for Minecraft's LocalPlayer: the client's copy of its player, under the server player's id.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, String name, int id) {
        super(level, name);
        m_20234_(id);
    }
}
