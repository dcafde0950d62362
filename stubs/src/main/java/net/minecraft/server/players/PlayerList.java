// Stand-in for Minecraft's PlayerList: joining, tracking and respawning players.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(player -> player.m_6302_().equals(name)).findFirst().orElse(null);
    }

    // The player logs in, then it and the players already in its level start tracking each other.
    public void m_11261_(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        for (ServerPlayer other : player.m_284548_().m_6907_()) {
            if (other != player) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, player));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
            }
        }
    }

    // A new player with the same id takes the old one's place; Forge's Clone event carries the old one.
    public ServerPlayer m_11236_(ServerPlayer old) {
        ServerLevel level = old.m_284548_();
        ServerPlayer fresh = new ServerPlayer(server, level, old.m_6302_(), old.permissionLevel());
        fresh.m_20234_(old.m_19879_());
        fresh.m_6034_(old.m_20185_(), old.m_20186_(), old.m_20189_());
        players.set(players.indexOf(old), fresh);
        level.removeEntity(old);
        level.m_7967_(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old));
        return fresh;
    }
}
