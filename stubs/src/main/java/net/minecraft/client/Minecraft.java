// Stand-in for Minecraft's client: the local player, client ticks, and frames that keep what they draw.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Minecraft {
    private static final int VERTICES_PER_BOX = 24;
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    private final MinecraftServer server;
    private final ForgeGui gui = new ForgeGui();

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Only posts the start and end client tick events, while the real client tick also advances
     * the game and its level.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One frame: each player between its render events, then every registered overlay.
    public Frame render(float partialTick) {
        List<Box> boxes = new ArrayList<>();
        for (ServerPlayer player : server.m_129783_().m_6907_()) {
            PoseStack pose = new PoseStack();
            LineRecorder lines = new LineRecorder();
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, partialTick, pose, lines));
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, partialTick, pose, lines));
            for (int start = 0; start + VERTICES_PER_BOX <= lines.vertices.size(); start += VERTICES_PER_BOX) {
                boxes.add(Box.of(player.m_6302_(), lines.vertices.subList(start, start + VERTICES_PER_BOX)));
            }
        }
        GuiGraphics graphics = new GuiGraphics();
        for (IGuiOverlay overlay : ModLoader.get().overlays.values()) {
            // Overlays get a fixed 854 by 480 screen, where the real game passes the window's
            // scaled size.
            overlay.render(gui, graphics, partialTick, 854, 480);
        }
        return new Frame(graphics, boxes);
    }

    public record Frame(GuiGraphics hud, List<Box> boxes) {
    }

    public record Vertex(Vector3f position, int color, float alpha) {
    }

    // A line box drawn around a player: its colour and the corners it spans after the pose.
    public record Box(String player, int color, float alpha, Vector3f min, Vector3f max) {
        static Box of(String player, List<Vertex> vertices) {
            Vector3f min = new Vector3f(Float.MAX_VALUE);
            Vector3f max = new Vector3f(-Float.MAX_VALUE);
            vertices.forEach(vertex -> {
                min.min(vertex.position());
                max.max(vertex.position());
            });
            return new Box(player, vertices.get(0).color(), vertices.get(0).alpha(), min, max);
        }
    }

    private static final class LineRecorder implements MultiBufferSource, VertexConsumer {
        private final List<Vertex> vertices = new ArrayList<>();
        private Vector3f position;
        private int color;
        private float alpha;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return this;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
            position = pose.transformPosition(new Vector3f(x, y, z));
            return this;
        }

        @Override
        public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
            this.color = Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
            this.alpha = alpha;
            return this;
        }

        @Override
        public void m_5752_() {
            vertices.add(new Vertex(position, color, alpha));
        }
    }
}
