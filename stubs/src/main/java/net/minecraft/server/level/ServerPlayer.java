// Stand-in for Minecraft's ServerPlayer: a player of the integrated server with its permission level.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permissionLevel) {
        super(level, name);
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) f_19853_;
    }

    public int permissionLevel() {
        return permissionLevel;
    }

    public CommandSourceStack m_20203_() {
        // Uses the level given at construction, whereas Minecraft asks the server for the player's
        // profile permission level.
        return new CommandSourceStack(this, m_20182_(), m_284548_(), permissionLevel, f_8924_);
    }
}
