/*
 * Server-side hub for the Compound V power system: it decides how injections resolve, swaps and
 * clears power sets in PowerData, and routes ability key events to the PowerProfile that
 * PowerProfiles returns for the current set. Forge event handlers drive the per-tick loop
 * (mutation countdown, regen, temporary-power expiry, profile ticking), and they let the active
 * profile reshape hurt and fall events. After each state change, ModNetwork.syncTo pushes the
 * player's data and syncAppearance pushes appearance. The login and tracking handlers send other
 * players' appearances so that clients can render them.
 */
package com.dallarex.compoundv.power;

import com.dallarex.compoundv.network.ModNetwork;
import com.dallarex.compoundv.registry.ModEffects;
import com.dallarex.compoundv.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class PowerManager {
    /**
     * Chance of a bad batch: a roll below 0.04, about 4 in 100 injections, gives the mutation path
     * instead of a power.
     */
    private static final float FAILURE_CHANCE = 0.04F;

    private PowerManager() {
    }

    /**
     * Returns false only when the player already has a power; a failed roll still returns true,
     * just like a successful one.
     */
    public static boolean injectCompoundV(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        if (data.hasPower()) {
            player.m_5661_(Component.m_237115_("message.compoundv.already_powered").m_130940_(ChatFormatting.RED), true);
            return false;
        }

        // On failure no power set is stored; only mutation ticks are set, which onPlayerTick
        // counts down while reapplying V_SICKNESS.
        if (player.m_217043_().m_188501_() < FAILURE_CHANCE) {
            data.setMutationTicks(14400);
            player.m_7292_(new MobEffectInstance(ModEffects.V_SICKNESS.get(), 7200, 0, false, true, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 360, 0, false, true, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 3600, 1, false, true, true));
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 0.55F, 1.8F);
            player.m_5661_(Component.m_237115_("message.compoundv.failed").m_130940_(ChatFormatting.DARK_AQUA), false);
            ModNetwork.syncTo(player);
            return true;
        }

        assignPower(player, PowerSet.randomPermanent(player.m_217043_()), false);
        return true;
    }

    /**
     * Applies the temporary set without checking hasPower; onPlayerTick later calls
     * restoreStoredPower when the temporary timer runs out.
     */
    public static void injectTempV(ServerPlayer player) {
        // Runs the current profile's deactivation before the set changes, so toggled abilities of
        // the old power are shut down.
        clearTransientToggles(player);
        PowerData data = PowerData.get(player);
        data.setTemporaryPower(PowerSet.BUTCHER_TEMP_V, 14400);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 400, 1, false, true, true));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 0.9F, 1.65F);
        player.m_5661_(Component.m_237115_("message.compoundv.temp_v_awakened").m_130940_(ChatFormatting.YELLOW), false);
        ModNetwork.syncTo(player);
        ModNetwork.syncAppearance(player);
    }

    /**
     * Used for both natural awakening and admin assignment; the admin flag only picks the message
     * key.
     */
    public static void assignPower(ServerPlayer player, PowerSet set, boolean admin) {
        PowerData data = PowerData.get(player);
        // The old profile is looked up and deactivated before setPowerSet, because after the
        // change PowerProfiles would return the new set's profile.
        PowerProfile oldProfile = PowerProfiles.get(data.getPowerSet());
        if (oldProfile != null) {
            oldProfile.onPowerInactive(player, data);
        }

        data.setPowerSet(set);
        // Clearing mutation ticks means that a pending failed-injection countdown ends once a
        // power is granted.
        data.setMutationTicks(0);
        // Energy is filled after the set change, so the value comes from getMaxEnergy with the new
        // set in place.
        data.setEnergy(data.getMaxEnergy());
        player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0, false, true, true));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 1.2F);
        player.m_5661_(Component.m_237110_(admin ? "message.compoundv.admin_assigned" : "message.compoundv.awakened", Component.m_237115_(set.translationKey())).m_130940_(ChatFormatting.AQUA), false);
        ModNetwork.syncTo(player);
        ModNetwork.syncAppearance(player);
    }

    /**
     * Pressed and released events go to separate profile hooks; with no profile the player only
     * gets a message and nothing is synced.
     */
    public static void handleAbility(ServerPlayer player, AbilitySlot slot, boolean pressed) {
        PowerData data = PowerData.get(player);
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile == null) {
            player.m_5661_(Component.m_237115_("message.compoundv.no_power").m_130940_(ChatFormatting.GRAY), true);
            return;
        }

        if (pressed) {
            profile.onAbilityPressed(player, data, slot);
        } else {
            profile.onAbilityReleased(player, data, slot);
        }
        ModNetwork.syncTo(player);
    }

    public static boolean clearPower(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        // Computed before clear() wipes the data; a pending mutation with no power still counts,
        // so the caller sees true.
        boolean hadPower = data.hasPower() || data.getMutationTicks() > 0;
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile != null) {
            profile.onPowerInactive(player, data);
        }
        data.clear();
        player.m_21195_(ModEffects.V_SICKNESS.get());
        ModNetwork.syncTo(player);
        ModNetwork.syncAppearance(player);
        return hadPower;
    }

    public static void giveTestingKit(ServerPlayer player) {
        player.m_36356_(new ItemStack(ModItems.COMPOUND_V.get()));
        player.m_36356_(new ItemStack(ModItems.TEMP_V.get()));
        player.m_36356_(new ItemStack(ModItems.ANCIENT_LAB_KEYCARD.get()));
        player.m_36356_(new ItemStack(ModItems.END_LAB_KEYCARD.get()));
        player.m_36356_(new ItemStack(ModItems.MANSION_LAB_KEYCARD.get()));
        player.m_36356_(new ItemStack(ModItems.NETHER_ADRENAL_GLAND.get(), 2));
        player.m_36356_(new ItemStack(ModItems.ENDER_CATALYST.get(), 2));
        player.m_36356_(new ItemStack(ModItems.ECHO_RECEPTOR.get(), 4));
        player.m_36356_(new ItemStack(ModItems.LUMINOUS_CORE.get()));
    }

    /**
     * Sets both energy and ultimate charge to their reported maximums in one sync.
     */
    public static void fillEnergy(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        data.setEnergy(data.getMaxEnergy());
        data.setUltimateCharge(data.getMaxUltimateCharge());
        ModNetwork.syncTo(player);
    }

    /**
     * Also ends running abilities, not just the timers.
     */
    public static void clearCooldowns(ServerPlayer player) {
        PowerData data = PowerData.get(player);
        data.clearCooldowns();
        data.clearActiveAbilities();
        ModNetwork.syncTo(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases; filtering to END makes the body run
        // once per tick, and only for server players.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player)) {
            return;
        }

        PowerData data = PowerData.get(player);
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile == null) {
            // Without a profile, only the mutation countdown runs. V_SICKNESS for 120 is reapplied
            // whenever f_19797_ is a multiple of 80, so each application is renewed before it
            // ends.
            if (data.getMutationTicks() > 0) {
                data.tickMutation();
                if (player.f_19797_ % 80 == 0) {
                    player.m_7292_(new MobEffectInstance(ModEffects.V_SICKNESS.get(), 120, 0, false, true, true));
                }
            }
            return;
        }

        applyBuiltInFlight(player, data.getPowerSet());
        // Math.max(1, …) keeps an interval of zero or less from causing an integer modulo by zero;
        // an interval of 0 becomes 1, so one point is added on every call.
        if (player.f_19797_ % Math.max(1, profile.passiveEnergyRegenInterval()) == 0) {
            data.addEnergy(1);
        }
        if (player.f_19797_ % Math.max(1, profile.passiveUltimateRegenInterval()) == 0) {
            data.addUltimateCharge(1);
        }
        // When the temporary power expires, the temporary profile is deactivated first, then the
        // stored set is restored and the profile is fetched again, so serverTick runs for the
        // restored power.
        if (data.tickTemporaryPower()) {
            profile.onPowerInactive(player, data);
            data.restoreStoredPower();
            ModNetwork.syncAppearance(player);
            player.m_5661_(Component.m_237115_("message.compoundv.temp_v_expired").m_130940_(ChatFormatting.YELLOW), false);
            profile = PowerProfiles.get(data.getPowerSet());
            // If the restored set has no profile, the change is synced now and the tick stops, so
            // serverTick is never called on null.
            if (profile == null) {
                ModNetwork.syncTo(player);
                return;
            }
        }
        profile.serverTick(player, data);

        // A periodic full sync once every 20 ticks catches gradual changes such as regen, which do
        // not sync on their own.
        if (player.f_19797_ % 20 == 0) {
            ModNetwork.syncTo(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copies PowerData from the old player entity to the new one that Forge creates on
        // respawn, so powers survive.
        PowerData.copy(event.getOriginal(), event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.syncTo(player);
            ModNetwork.syncAppearance(player);
            // The loop sends every online player's appearance, the new player's own included, to
            // the player who just joined.
            for (ServerPlayer other : player.f_8924_.m_6846_().m_11314_()) {
                ModNetwork.syncAppearanceTo(other, player);
            }
        }
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.syncTo(player);
            ModNetwork.syncAppearance(player);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Sends the target's appearance to the watcher when both are server players.
        if (event.getEntity() instanceof ServerPlayer watcher && event.getTarget() instanceof ServerPlayer target) {
            ModNetwork.syncAppearanceTo(target, watcher);
        }
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PowerData data = PowerData.get(player);
            PowerProfile profile = PowerProfiles.get(data.getPowerSet());
            if (profile != null) {
                event.setAmount(profile.modifyIncomingDamage(player, data, event.getAmount()));
            }
        }

        if (event.getSource().m_7639_() instanceof ServerPlayer attacker) {
            PowerData data = PowerData.get(attacker);
            PowerProfile profile = PowerProfiles.get(data.getPowerSet());
            if (profile != null) {
                event.setAmount(profile.modifyOutgoingDamage(attacker, data, event.getAmount()));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        // The fall distance is replaced by whatever the profile returns, before the game computes
        // fall damage from it.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        PowerData data = PowerData.get(player);
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile != null) {
            event.setDistance(profile.modifyFallDistance(player, data, event.getDistance()));
        }
    }

    /**
     * Shared helper; on a client-side Player nothing happens, because profiles only accept
     * ServerPlayer.
     */
    public static void clearTransientToggles(Player player) {
        PowerData data = PowerData.get(player);
        PowerProfile profile = PowerProfiles.get(data.getPowerSet());
        if (profile != null && player instanceof ServerPlayer serverPlayer) {
            profile.onPowerInactive(serverPlayer, data);
        }
    }

    // Flying heroes get survival flight and never accumulate fall distance.
    private static void applyBuiltInFlight(ServerPlayer player, PowerSet set) {
        // Only these three sets get flight; any other set returns without touching abilities.
        if (set != PowerSet.HOMELANDER && set != PowerSet.STARLIGHT && set != PowerSet.STORMFRONT) {
            return;
        }
        // Skips the player when f_35937_ is set or m_5833_ reports true, and leaves their flight
        // flags alone.
        if (player.m_150110_().f_35937_ || player.m_5833_()) {
            return;
        }
        // The flag is written and m_6885_ called only when flight is not already allowed, so the
        // update runs once per change and not on every tick.
        if (!player.m_150110_().f_35936_) {
            player.m_150110_().f_35936_ = true;
            player.m_6885_();
        }
        player.m_183634_();
    }
}
