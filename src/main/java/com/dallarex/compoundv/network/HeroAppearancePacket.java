/*
 * Carries one player's appearance to clients: from captures the entity id, the appearance id and
 * an enabled flag, encode and decode move them in that fixed order, and handle applies the result
 * to ClientHeroAppearances on the client thread.
 */
package com.dallarex.compoundv.network;

import com.dallarex.compoundv.client.ClientHeroAppearances;
import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.power.PowerData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record HeroAppearancePacket(int entityId, String appearanceId, boolean enabled) {
    public static HeroAppearancePacket from(ServerPlayer player, PowerData data) {
        return new HeroAppearancePacket(player.m_19879_(), data.getAppearanceId(),
            CommonConfig.HERO_APPEARANCE.get() && data.hasPower());
    }

    public static void encode(HeroAppearancePacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.entityId);
        buffer.m_130072_(packet.appearanceId, 64);
        buffer.writeBoolean(packet.enabled);
    }

    public static HeroAppearancePacket decode(FriendlyByteBuf buffer) {
        return new HeroAppearancePacket(buffer.m_130242_(), buffer.m_130136_(64), buffer.readBoolean());
    }

    public static void handle(HeroAppearancePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // DistExecutor limits the call to the client side, and enqueueWork moves it off the
        // network thread.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHeroAppearances.apply(packet)));
        context.setPacketHandled(true);
    }
}
