// Stand-in for Forge's mod loader (FML): finds the mod named in mods.toml, constructs it and posts the loading events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/");
    private static ModLoader instance;

    public final String modId;
    public final FMLJavaModLoadingContext context;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    private ModLoader(Dist dist) throws IOException, ReflectiveOperationException, URISyntaxException {
        FMLEnvironment.dist = dist;
        Bootstrap.m_135870_();
        URL modsToml = getClass().getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        String toml;
        try (InputStream in = modsToml.openStream()) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher matcher = MOD_ID.matcher(toml);
        if (!matcher.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        // Only the first modId in the file is read, so a mods.toml listing several mods loads only
        // the first, where FML loads each.
        modId = matcher.group(1);
        context = new FMLJavaModLoadingContext(modId);
        List<Class<?>> classes = modClasses(modsToml);

        Class<?> modClass = classes.stream()
                .filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus modBus = context.getModEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        // Only these events are posted, in this order and on the calling thread; FML also runs
        // enqueue, process and load-complete stages and dispatches setup work in parallel.
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
        }
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(keyMappings));
            modBus.post(new RegisterGuiOverlaysEvent(overlays, modId));
        }
    }

    // Loads the mod once; later calls hand back the same loader.
    public static synchronized ModLoader load(Dist dist) {
        if (instance == null) {
            try {
                instance = new ModLoader(dist);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (ReflectiveOperationException | URISyntaxException e) {
                throw new IllegalStateException("Could not load the mod", e);
            }
        }
        return instance;
    }

    public static ModLoader get() {
        return instance;
    }

    // Every class of the folder or jar that holds the mods.toml, the host's own packages left out.
    private List<Class<?>> modClasses(URL modsToml) throws IOException, URISyntaxException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) modsToml.openConnection()).getJarFile()) {
                names.addAll(Collections.list(jar.entries()).stream().map(entry -> entry.getName()).toList());
            }
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.contains("-") && HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
                // Each class is loaded here, though not initialised, to read its annotations by
                // reflection; FML reads annotations from the class files without loading them.
                classes.add(Class.forName(className, false, getClass().getClassLoader()));
            }
        }
        return classes;
    }
}
