// Stand-in for Minecraft's MutableComponent: plain text, English lang lookup, siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder();
        if (text != null) {
            out.append(text);
        } else {
            // The lookup always uses the English entries read from the class path, while
            // Minecraft's client translates with the currently selected language.
            String pattern = Lang.MAP.get(key);
            out.append(pattern == null ? key : format(pattern));
        }
        for (Component sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    private String format(String pattern) {
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An out-of-range argument index keeps just its marker as text here, whereas
                // Minecraft treats the pattern as malformed and shows the whole pattern
                // untranslated.
                if (i < 0 || i >= args.length) {
                    rep = m.group();
                } else {
                    rep = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(out).toString();
    }

    /** English lang entries of every assets/NS/lang/en_us.json on the class path, loaded on first use. */
    private static final class Lang {
        static final Map<String, String> MAP = load();

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                for (URL assets : Collections.list(loader.getResources("assets"))) {
                    if (assets.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) assets.openConnection()).getJarFile();
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    read(in, map);
                                }
                            }
                        }
                    } else {
                        File[] namespaces = new File(assets.toURI()).listFiles(File::isDirectory);
                        for (File namespace : namespaces == null ? new File[0] : namespaces) {
                            File lang = new File(namespace, "lang/en_us.json");
                            if (lang.isFile()) {
                                try (InputStream in = Files.newInputStream(lang.toPath())) {
                                    read(in, map);
                                }
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
            return map;
        }

        private static void read(InputStream in, Map<String, String> map) {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    map.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
        }
    }
}
