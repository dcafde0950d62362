// Stand-in for Minecraft's CommandSourceStack: only what Compound V and the start call.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel, MinecraftServer server) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcastToOps and tells only a player source, while the real one can also inform
     * operators and the server log.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        if (entity instanceof Player player) {
            player.m_5661_(message.get(), false);
        }
    }

    public void m_81352_(Component message) {
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED), false);
        }
    }

    public Vec3 m_81371_() {
        return position;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
