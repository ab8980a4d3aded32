// Stand-in for Minecraft (English translations from every assets/*/lang/en_us.json on the class path).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import org.slf4j.LoggerFactory;

public class Language {
    private static volatile Language instance;
    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = entries;
    }

    /** Loaded once, on first use. */
    public static Language getInstance() {
        if (instance == null) {
            synchronized (Language.class) {
                if (instance == null) instance = new Language(loadAll());
            }
        }
        return instance;
    }

    /** The translation, or the key itself when missing. */
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }

    public boolean has(String key) { return entries.containsKey(key); }

    /**
     * This merges every namespace's en_us.json found on the class path, and a later file
     * overwrites the same key. Vanilla Minecraft's default language reads only its own en_us.json.
     */
    private static Map<String, String> loadAll() {
        Map<String, String> map = new HashMap<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Language.class.getClassLoader();
        try {
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (JarEntry e : java.util.Collections.list(jar.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e), map);
                    }
                } else if (url.getProtocol().equals("file")) {
                    try (Stream<Path> dirs = Files.list(Path.of(url.toURI()))) {
                        for (Path ns : (Iterable<Path>) dirs::iterator) {
                            Path f = ns.resolve("lang/en_us.json");
                            if (Files.isRegularFile(f)) read(Files.newInputStream(f), map);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerFactory.getLogger(Language.class).error("Could not load translations", e);
        }
        return map;
    }

    private static void read(InputStream in, Map<String, String> map) throws java.io.IOException {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // Values are stored as written, whereas Minecraft rewrites %d and %f style
            // placeholders to %s when it loads a language file.
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
                map.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
