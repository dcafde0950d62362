/*
 * Builds one SimpleChannel for the mod and gives static helpers that send power packets over it.
 * register() adds one client-to-server ability packet and two server-to-client packets, numbered
 * from the shared id counter. The sync helpers read the player's PowerData into a packet and
 * differ only in which clients receive it.
 */
package com.dallarex.compoundv.network;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.PowerData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    /**
     * Each side accepts only an equal version string, so a peer whose PROTOCOL differs is refused
     * on this channel.
     */
    private static final String PROTOCOL = "1";
    /**
     * Next message id; each registration takes the current value and then increments it, so the
     * three packets get 0, 1 and 2.
     */
    private static int id;
    private static boolean registered;

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(CompoundVMod.MODID, "main"))
        .networkProtocolVersion(() -> PROTOCOL)
        .clientAcceptedVersions(PROTOCOL::equals)
        .serverAcceptedVersions(PROTOCOL::equals)
        .simpleChannel();

    private ModNetwork() {
    }

    public static void register() {
        // A second call returns here, so the counter is not advanced again and no message type is
        // added twice.
        if (registered) {
            return;
        }

        // The order of these blocks fixes each packet's id, so moving one block changes the ids
        // every packet type uses.
        CHANNEL.messageBuilder(UseAbilityPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
            .encoder(UseAbilityPacket::encode)
            .decoder(UseAbilityPacket::decode)
            .consumerMainThread(UseAbilityPacket::handle)
            .add();

        CHANNEL.messageBuilder(PowerSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(PowerSyncPacket::encode)
            .decoder(PowerSyncPacket::decode)
            .consumerMainThread(PowerSyncPacket::handle)
            .add();

        CHANNEL.messageBuilder(HeroAppearancePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(HeroAppearancePacket::encode)
            .decoder(HeroAppearancePacket::decode)
            .consumerMainThread(HeroAppearancePacket::handle)
            .add();

        registered = true;
    }

    public static void sendAbility(AbilitySlot slot, boolean pressed) {
        CHANNEL.sendToServer(new UseAbilityPacket(slot, pressed));
    }

    public static void syncTo(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), PowerSyncPacket.from(player, data));
    }

    public static void syncAppearance(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        // Reaches the player and every client tracking them, unlike syncTo, which reaches only the
        // owner.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), HeroAppearancePacket.from(player, data));
    }

    /**
     * Sends target's appearance to one receiver only.
     */
    public static void syncAppearanceTo(ServerPlayer target, ServerPlayer receiver) {
        PowerData data = PowerData.get(target);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> receiver), HeroAppearancePacket.from(target, data));
    }
}
