// Stand-in for the game's launcher: loads the mod, starts an integrated server and a client for the
// player Dev, and plays the game's part from lines of standard input (see README.md).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private static final int FLOOR_RADIUS = 16;
    private static final int MAX_USE_TICKS = 1200;

    public final MinecraftServer server;
    public final Minecraft client;
    public ServerPlayer dev;
    private final PrintStream out;
    private int messagesShown;

    // The mod loaded, a stone floor at y = -1, and the operator Dev at 0 0 0 looking north.
    public Main(PrintStream out) {
        this.out = out;
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        for (int x = -FLOOR_RADIUS; x <= FLOOR_RADIUS; x++) {
            for (int z = -FLOOR_RADIUS; z <= FLOOR_RADIUS; z++) {
                level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        dev = new ServerPlayer(server, level, "Dev", 4);
        dev.f_19857_ = 180.0F;
        client = new Minecraft(server);
        client.f_91074_ = new LocalPlayer(level, "Dev", dev.m_19879_());
        server.m_6846_().m_11261_(dev);
        showMessages();
    }

    /**
     * Ignores its arguments, which the real launcher reads as game options, and runs until
     * standard input ends.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                game.run(line.trim());
            }
        }
    }

    // One line of input: the verb's own output, then what Dev was told, then health and effect changes.
    public void run(String line) {
        out.println("> " + line);
        Map<LivingEntity, Float> health = new HashMap<>();
        server.m_129783_().m_6443_(LivingEntity.class, everywhere(), entity -> true).forEach(entity -> health.put(entity, entity.m_21223_()));
        Set<MobEffect> effects = new HashSet<>();
        dev.m_21220_().forEach(instance -> effects.add(instance.m_19544_()));
        String[] words = line.split("\\s+");
        try {
            if (line.startsWith("/")) {
                server.m_129892_().m_230957_(dev.m_20203_(), line);
            } else {
                verb(words);
            }
        } catch (RuntimeException e) {
            out.println("error: " + e);
        }
        showMessages();
        health.forEach((entity, before) -> {
            if (entity.m_21223_() != before) {
                out.printf(Locale.ROOT, "%s health %.1f -> %.1f%n", entity.m_6302_(), before, entity.m_21223_());
            }
        });
        for (MobEffectInstance instance : dev.m_21220_()) {
            if (!effects.contains(instance.m_19544_())) {
                out.println("Dev gained " + instance);
            }
        }
    }

    private void verb(String[] words) {
        ServerLevel level = server.m_129783_();
        switch (words[0]) {
            case "give" -> {
                dev.m_36356_(new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                out.println("Dev holds: " + dev.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).toList());
            }
            case "use" -> {
                dev.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(words[1])));
                ItemStack held = dev.m_21120_(InteractionHand.MAIN_HAND);
                dev.m_21008_(InteractionHand.MAIN_HAND, held.m_41682_(level, dev, InteractionHand.MAIN_HAND).m_19095_());
                int ticks = 0;
                while (dev.m_6117_() && ticks < MAX_USE_TICKS) {
                    tick();
                    ticks++;
                }
                out.println("used " + words[1] + " for " + ticks + " ticks; main hand: " + dev.m_21120_(InteractionHand.MAIN_HAND));
            }
            case "click" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                BlockState state = level.m_8055_(pos);
                BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5), Direction.UP, pos, false);
                out.println("clicked " + state + ": " + state.m_60734_().m_6227_(state, level, pos, dev, InteractionHand.MAIN_HAND, hit));
            }
            case "press", "release" -> {
                int code = words[1].toUpperCase(Locale.ROOT).charAt(0);
                KeyMapping key = ModLoader.get().keyMappings.stream().filter(mapping -> mapping.m_90861_().m_84873_() == code)
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no ability key " + words[1]));
                key.m_7249_(words[0].equals("press"));
                client.tick();
            }
            case "spawn" -> {
                Mob mob = new Mob(level);
                mob.m_6034_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                level.m_7967_(mob);
                out.println("spawned " + mob.m_6302_() + " at " + mob.m_20182_());
            }
            case "look" -> {
                dev.f_19857_ = Float.parseFloat(words[1]);
                dev.f_19858_ = Float.parseFloat(words[2]);
            }
            case "fall" -> dev.m_142535_(Float.parseFloat(words[1]), 1.0F, level.m_269111_().m_268989_());
            case "respawn" -> {
                dev = server.m_6846_().m_11236_(dev);
                messagesShown = 0;
                out.println("respawned Dev");
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick();
                }
            }
            case "tooltip" -> new ItemStack(item(words[1])).m_41651_(dev, TooltipFlag.f_256752_)
                    .forEach(text -> out.println(text.getString()));
            case "hud" -> hud();
            default -> out.println("unknown input: " + String.join(" ", words));
        }
    }

    public void tick() {
        server.tick();
        client.tick();
    }

    // The HUD's text, a line for each row (a meter, a fill drawn one pixel inside another, as its percentage),
    // then the hero box drawn around each player.
    private void hud() {
        Minecraft.Frame frame = client.render(0.0F);
        List<GuiGraphics.Text> texts = new ArrayList<>(frame.hud().texts);
        List<GuiGraphics.Fill> fills = frame.hud().fills;
        for (int i = 1; i < fills.size(); i++) {
            GuiGraphics.Fill track = fills.get(i - 1);
            GuiGraphics.Fill bar = fills.get(i);
            if (bar.x1() == track.x1() + 1 && bar.y1() == track.y1() + 1 && bar.y2() == track.y2() - 1) {
                int percent = Math.round(100.0F * (bar.x2() - bar.x1()) / (track.x2() - track.x1() - 2));
                texts.add(new GuiGraphics.Text(track.x1(), track.y1(), "[meter " + percent + "%]", bar.color()));
            }
        }
        Map<Integer, List<GuiGraphics.Text>> rows = new TreeMap<>();
        texts.forEach(text -> rows.computeIfAbsent(text.y(), y -> new ArrayList<>()).add(text));
        rows.values().forEach(row -> out.println(String.join("  ",
                row.stream().sorted(Comparator.comparingInt(GuiGraphics.Text::x)).map(GuiGraphics.Text::text).toList())));
        for (Minecraft.Box box : frame.boxes()) {
            out.printf(Locale.ROOT, "box around %s: #%06X alpha %.2f, from y %.2f to %.2f%n", box.player(), box.color(), box.alpha(),
                    box.min().y(), box.max().y());
        }
    }

    private void showMessages() {
        List<Player.Message> messages = dev.messages;
        for (; messagesShown < messages.size(); messagesShown++) {
            Player.Message message = messages.get(messagesShown);
            out.println((message.actionBar() ? "[actionbar] " : "[chat] ") + message.text().getString());
        }
    }

    public static Item item(String name) {
        ResourceLocation id = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation("compoundv", name);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null && !name.contains(":")) {
            item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
        }
        if (item == null) {
            throw new IllegalArgumentException("no item " + name);
        }
        return item;
    }

    private static AABB everywhere() {
        return new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
    }
}
