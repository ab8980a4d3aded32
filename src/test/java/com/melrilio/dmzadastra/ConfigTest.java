package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.config.ConfigLoader;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ConfigTest extends HostTest {

    /** J01 rules: before their specs load, the guarded SERVER and COMMON getters give their fallbacks. */
    @Test
    void fallbacksBeforeLoad() {
        // Stopping the server leaves the SERVER spec unloaded, so its getters must give fallbacks.
        server.stop();
        assertFalse(DmzAdAstraConfig.scorchedTimed());
        assertFalse(DmzAdAstraConfig.unifiedBreathing());
        assertTrue(DmzAdAstraConfig.keepDmzPlusOrbits());
        // COMMON is unloaded by hand and reloaded in finally, so later tests still find it loaded.
        ConfigLoader.unloadAll(ModConfig.Type.COMMON);
        try {
            assertEquals(3600, DmzAdAstraCommonConfig.scorchedStormActive());
            assertEquals(24000, DmzAdAstraCommonConfig.scorchedStormClear());
            assertTrue(DmzAdAstraCommonConfig.scorchedFeatures());
        } finally {
            ConfigLoader.loadAll(ModConfig.Type.COMMON);
        }
    }

    /** J01 rules: out-of-range server values in the file fall back to their defaults at the next start. */
    @Test
    void rangesEnforced() throws Exception {
        Path file = ConfigLoader.configDir.resolve("dmzadastra-server.toml");
        // Multiplier 5000 and altitude -3 lie out of range and fall back to 5.0 and 1000;
        // descentAltitude -10 is kept, so -10 lies within its range.
        Files.writeString(file, "[gravity]\nmultiplier = 5000.0\n[travel]\naltitude = -3\ndescentAltitude = -10\n");
        new MinecraftServer().start();
        Files.delete(file);
        assertEquals(5.0, DmzAdAstraConfig.gravityMultiplier());
        assertEquals(1000, DmzAdAstraConfig.travelAltitude());
        assertEquals(-10, DmzAdAstraConfig.descentAltitude());
    }
}
