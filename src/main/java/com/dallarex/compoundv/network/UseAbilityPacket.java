/*
 * Relays a client's ability key press or release to the server, which runs
 * PowerManager.handleAbility for the sending player on the main thread.
 */
package com.dallarex.compoundv.network;

import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.PowerManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record UseAbilityPacket(AbilitySlot slot, boolean pressed) {
    public static void encode(UseAbilityPacket packet, FriendlyByteBuf buffer) {
        // The slot is written as an enum value and read back against AbilitySlot, so both sides
        // need the same constant order.
        buffer.m_130068_(packet.slot);
        buffer.writeBoolean(packet.pressed);
    }

    public static UseAbilityPacket decode(FriendlyByteBuf buffer) {
        return new UseAbilityPacket(buffer.m_130066_(AbilitySlot.class), buffer.readBoolean());
    }

    public static void handle(UseAbilityPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender is null when no player sent the packet, so such packets are ignored.
            if (player != null) {
                PowerManager.handleAbility(player, packet.slot, packet.pressed);
            }
        });
        context.setPacketHandled(true);
    }
}
