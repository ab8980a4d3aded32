// Stand-in for Forge (host: keeps registered configs; loads/writes config/<file>.toml).
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps registered configs in a list and loads each from one TOML file under configDir, writing
 * defaults when the file is missing or needed correcting. Every type, SERVER included, uses that
 * one folder here, unlike Forge, which keeps SERVER configs per world, and no file is watched for
 * later edits.
 */
public final class ConfigLoader {
    private static final Logger LOG = LoggerFactory.getLogger(ConfigLoader.class);
    private static final List<ModConfig> CONFIGS = new CopyOnWriteArrayList<>();
    /** Host: where config files live (tests may point it at a temp dir). */
    public static volatile Path configDir = Path.of("config");

    private ConfigLoader() {}

    public static void register(ModConfig config) {
        for (ModConfig c : CONFIGS)
            if (c.getFileName().equals(config.getFileName())) throw new IllegalStateException("Config file registered twice: " + c.getFileName());
        CONFIGS.add(config);
        LOG.info("Registered {} config {} for {}", config.getType(), config.getFileName(), config.getModId());
    }


    public static void loadAll(ModConfig.Type type) { for (ModConfig c : CONFIGS) if (c.getType() == type) load(c); }

    public static void unloadAll(ModConfig.Type type) { for (ModConfig c : CONFIGS) if (c.getType() == type) c.getSpec().unload(); }

    /** Reads the file when present (bad or out-of-range values fall back to defaults) and (re)writes it when needed. */
    public static void load(ModConfig config) {
        Path file = configDir.resolve(config.getFileName());
        CommentedConfig data = null;
        if (Files.isRegularFile(file)) {
            try (Reader r = Files.newBufferedReader(file)) {
                data = TomlFormat.instance().createParser().parse(r);
            } catch (Exception e) {
                LOG.warn("Config {} is not valid TOML ({}); using defaults", file, e.getMessage());
            }
        }
        boolean corrected = config.getSpec().load(data);
        if (data == null || corrected) {
            try {
                Files.createDirectories(file.toAbsolutePath().getParent());
                try (Writer w = Files.newBufferedWriter(file)) { TomlFormat.instance().createWriter().write(config.getSpec().toConfig(), w); }
            } catch (IOException e) {
                LOG.warn("Could not write config {}: {}", file, e.toString());
            }
        }
        LOG.info("Loaded {} config {}{}", config.getType(), file, data == null ? " (defaults written)" : corrected ? " (corrected)" : "");
    }
}
