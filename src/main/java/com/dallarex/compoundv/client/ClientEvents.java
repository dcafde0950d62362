/*
 * Client-side glue: it creates one key mapping per ability slot, registers them with a HUD overlay
 * and a translucent render layer on the mod bus, and each client tick sends a packet only when a
 * slot's key changes between pressed and released. Around player rendering it looks up each
 * player's appearance, shifts and tilts the pose for flight-capable ones in the Pre event, and in
 * Post draws a pulsing coloured box plus trails. ANIMATED_PLAYERS links the two events so the Pre
 * pose change is undone in Post for the same entity.
 */
package com.dallarex.compoundv.client;

import com.dallarex.compoundv.CompoundVMod;
import com.dallarex.compoundv.network.ModNetwork;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.registry.ModBlocks;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientEvents {
    // GLFW key codes: R, G, V, B, N, H, J, U
    private static final int[] DEFAULT_KEYS = {
            82,
            71,
            86,
            66,
            78,
            72,
            74,
            85
    };
    /**
     * Indexed by slot ordinal; the static block assumes AbilitySlot.ordered() lists slots by
     * ordinal with no more than the eight DEFAULT_KEYS entries, otherwise class initialisation
     * throws.
     */
    private static final KeyMapping[] ABILITY_KEYS = new KeyMapping[AbilitySlot.ordered().length];
    /**
     * Pressed state of each key at the previous tick, so only transitions produce packets.
     */
    private static final boolean[] LAST_DOWN = new boolean[AbilitySlot.ordered().length];
    /**
     * Entity IDs whose pose was changed in renderPlayerPre and still await m_85849_ in the Post
     * handler.
     */
    private static final Set<Integer> ANIMATED_PLAYERS = new HashSet<>();

    static {
        for (AbilitySlot slot : AbilitySlot.ordered()) {
            ABILITY_KEYS[slot.ordinal()] = new KeyMapping(
                    "key.compoundv." + slot.id(),
                    KeyConflictContext.IN_GAME,
                    InputConstants.Type.KEYSYM,
                    DEFAULT_KEYS[slot.ordinal()],
                    "key.categories.compoundv");
        }
    }

    private ClientEvents() {
    }

    @Mod.EventBusSubscriber(modid = CompoundVMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBus {
        private ModBus() {
        }

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            for (KeyMapping key : ABILITY_KEYS) {
                event.register(key);
            }
        }

        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("power_hud", PowerHudOverlay::render);
        }

        @SubscribeEvent
        public static void clientSetup(FMLClientSetupEvent event) {
            event.enqueueWork(() -> ItemBlockRenderTypes.setRenderLayer(ModBlocks.REINFORCED_GLASS.get(), RenderType.m_110466_()));
        }
    }

    @Mod.EventBusSubscriber(modid = CompoundVMod.MODID, value = Dist.CLIENT)
    public static final class ForgeBus {
        private ForgeBus() {
        }

        @SubscribeEvent
        public static void clientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick at the END phase and only while f_91074_ is set.
            if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91074_ == null) {
                return;
            }
            // Counts the cached cooldowns and timers down locally between server syncs.
            ClientPowerData.tick();
            for (AbilitySlot slot : AbilitySlot.ordered()) {
                boolean down = ABILITY_KEYS[slot.ordinal()].m_90857_();
                // Holding a key for ten ticks sends one true packet on the first tick and one
                // false packet on release, not ten.
                if (down != LAST_DOWN[slot.ordinal()]) {
                    LAST_DOWN[slot.ordinal()] = down;
                    ModNetwork.sendAbility(slot, down);
                }
            }
        }

        @SubscribeEvent
        public static void renderPlayerPre(RenderPlayerEvent.Pre event) {
            String appearance = appearanceFor(event.getEntity().m_19879_());
            if (!HeroVisuals.hasFlightAnimation(appearance)) {
                return;
            }
            boolean flying = event.getEntity().m_150110_().f_35935_ || event.getEntity().m_21255_();
            if (!flying) {
                return;
            }

            // Hover swings between -0.045 and +0.045 with a period of 2π/0.18, about 35 ticks; the
            // tilt is 11 about Axis.f_252529_ once m_165925_ of m_20184_ exceeds 0.015, else 0.
            float age = event.getEntity().f_19797_ + event.getPartialTick();
            float hover = (float) Math.sin(age * 0.18F) * 0.045F;
            float speedTilt = event.getEntity().m_20184_().m_165925_() > 0.015 ? 11.0F : 0.0F;
            // This m_85836_ is matched by one m_85849_ in the Post handler, which finds it through
            // ANIMATED_PLAYERS.
            event.getPoseStack().m_85836_();
            event.getPoseStack().m_85837_(0.0, hover, 0.0);
            event.getPoseStack().m_252781_(Axis.f_252529_.m_252977_(speedTilt));
            ANIMATED_PLAYERS.add(event.getEntity().m_19879_());
        }

        @SubscribeEvent
        public static void renderPlayer(RenderPlayerEvent.Post event) {
            String appearance = appearanceFor(event.getEntity().m_19879_());
            // remove both reads and clears the flag, so each Pre change is undone at most once;
            // the undo follows this flag rather than the appearance, keeping the stack balanced if
            // the appearance changed between events.
            boolean animated = ANIMATED_PLAYERS.remove(event.getEntity().m_19879_());
            if (appearance.isBlank()) {
                if (animated) {
                    event.getPoseStack().m_85849_();
                }
                return;
            }
            int color = HeroVisuals.color(appearance);
            VertexConsumer consumer = event.getMultiBufferSource().m_6299_(RenderType.m_110504_());
            // Alpha oscillates between 0.35 and 0.75 around 0.55.
            float pulse = 0.55F + 0.20F * (float) Math.sin((event.getEntity().f_19797_ + event.getPartialTick()) * 0.16F);
            LevelRenderer.m_109608_(
                    event.getPoseStack(),
                    consumer,
                    -0.38,
                    0.0,
                    -0.38,
                    0.38,
                    1.98,
                    0.38,
                    HeroVisuals.red(color),
                    HeroVisuals.green(color),
                    HeroVisuals.blue(color),
                    pulse
            );
            if (animated) {
                // Trails are drawn before the undo so they share the hover and tilt transform.
                renderFlightTrails(event, consumer, color, pulse);
                event.getPoseStack().m_85849_();
            }
        }

        /**
         * Three boxes: z offsets 0.42, 0.64 and 0.86, half-widths 0.08, 0.105 and 0.13, each 0.16
         * deep over y 0.35 to 0.55, with alpha scaled by 0.75, 0.57 and 0.39.
         */
        private static void renderFlightTrails(RenderPlayerEvent.Post event, VertexConsumer consumer, int color, float alpha) {
            for (int i = 0; i < 3; i++) {
                double offset = 0.42 + i * 0.22;
                double size = 0.08 + i * 0.025;
                LevelRenderer.m_109608_(
                        event.getPoseStack(),
                        consumer,
                        -size,
                        0.35,
                        offset,
                        size,
                        0.55,
                        offset + 0.16,
                        HeroVisuals.red(color),
                        HeroVisuals.green(color),
                        HeroVisuals.blue(color),
                        alpha * (0.75F - i * 0.18F)
                );
            }
        }

        /**
         * The local player with a power uses the cached powerId from the latest PowerSyncPacket;
         * other entities use the map filled by appearance packets, which gives an empty string
         * when unknown.
         */
        private static String appearanceFor(int entityId) {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ != null && minecraft.f_91074_.m_19879_() == entityId && ClientPowerData.hasPower()) {
                return ClientPowerData.powerId();
            }
            return ClientHeroAppearances.get(entityId);
        }
    }
}
