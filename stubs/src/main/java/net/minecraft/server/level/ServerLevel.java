// Stand-in for Minecraft's ServerLevel: the integrated server's one level and its tick.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    public int particlesSent;

    public ServerLevel() {
        super(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) super.m_6907_();
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double xSpread, double ySpread, double zSpread, double speed) {
        // Only adds to a counter and returns the count of all players, whereas Minecraft sends a
        // packet to each player in range and returns how many received it.
        particlesSent += count;
        return m_6907_().size();
    }

    // Game time +1; each player ticks between its START and END events; then every other entity ticks.
    public void tick() {
        advanceTime();
        for (ServerPlayer player : m_6907_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        for (Entity entity : List.copyOf(entities)) {
            if (!(entity instanceof ServerPlayer)) {
                entity.m_8119_();
            }
        }
    }
}
