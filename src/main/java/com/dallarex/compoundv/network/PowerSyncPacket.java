/*
 * Snapshots a player's power state into a record for the client: from reads PowerData at the
 * current game time, encode writes every field in declaration order, decode reads them back in
 * that same order, and handle passes the record to ClientPowerData on the client thread. A new
 * field must be written and read at the same position in both methods.
 */
package com.dallarex.compoundv.network;

import com.dallarex.compoundv.client.ClientPowerData;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PowerSyncPacket(
    String powerId,
    int energy,
    int maxEnergy,
    int primaryCooldown,
    int secondaryCooldown,
    int[] cooldowns,
    int ultimateCharge,
    int activeMask,
    int tempPowerTicks,
    String appearanceId,
    boolean flightActive,
    boolean stealthActive,
    int mutationTicks
) {
    public static PowerSyncPacket from(ServerPlayer player, PowerData data) {
        PowerSet set = data.getPowerSet();
        // The current tick is read once so that every remaining cooldown in the packet is measured
        // against the same moment.
        long gameTime = player.m_9236_().m_46467_();
        int[] cooldowns = new int[AbilitySlot.ordered().length];
        for (AbilitySlot slot : AbilitySlot.ordered()) {
            // The array is indexed by ordinal, so every slot from ordered() needs an ordinal below
            // its length.
            cooldowns[slot.ordinal()] = data.getCooldownRemaining(slot, gameTime);
        }
        return new PowerSyncPacket(
            set == null ? "" : set.id(),
            data.getEnergy(),
            data.getMaxEnergy(),
            data.getCooldownRemaining(AbilitySlot.PRIMARY, gameTime),
            data.getCooldownRemaining(AbilitySlot.SECONDARY, gameTime),
            cooldowns,
            data.getUltimateCharge(),
            data.getActiveMask(),
            data.getTemporaryPowerTicks(),
            data.getAppearanceId(),
            data.isFlightActive(),
            data.isStealthActive(),
            data.getMutationTicks()
        );
    }

    public static void encode(PowerSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130072_(packet.powerId, 64);
        buffer.m_130130_(packet.energy);
        buffer.m_130130_(packet.maxEnergy);
        buffer.m_130130_(packet.primaryCooldown);
        buffer.m_130130_(packet.secondaryCooldown);
        // The length goes first so decode can size the array, which lets the slot count differ
        // from the client's own AbilitySlot count.
        buffer.m_130130_(packet.cooldowns.length);
        for (int cooldown : packet.cooldowns) {
            buffer.m_130130_(cooldown);
        }
        buffer.m_130130_(packet.ultimateCharge);
        buffer.m_130130_(packet.activeMask);
        buffer.m_130130_(packet.tempPowerTicks);
        buffer.m_130072_(packet.appearanceId, 64);
        buffer.writeBoolean(packet.flightActive);
        buffer.writeBoolean(packet.stealthActive);
        buffer.m_130130_(packet.mutationTicks);
    }

    public static PowerSyncPacket decode(FriendlyByteBuf buffer) {
        String powerId = buffer.m_130136_(64);
        int energy = buffer.m_130242_();
        int maxEnergy = buffer.m_130242_();
        int primary = buffer.m_130242_();
        int secondary = buffer.m_130242_();
        int[] cooldowns = new int[buffer.m_130242_()];
        for (int i = 0; i < cooldowns.length; i++) {
            cooldowns[i] = buffer.m_130242_();
        }
        // Java evaluates these arguments left to right, so the inline reads follow the encode
        // order: ultimate charge, mask, temporary ticks, appearance, flight, stealth, then
        // mutation ticks.
        return new PowerSyncPacket(powerId, energy, maxEnergy, primary, secondary, cooldowns, buffer.m_130242_(),
            buffer.m_130242_(), buffer.m_130242_(), buffer.m_130136_(64), buffer.readBoolean(), buffer.readBoolean(),
            buffer.m_130242_());
    }

    public static void handle(PowerSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPowerData.apply(packet)));
        context.setPacketHandled(true);
    }
}
