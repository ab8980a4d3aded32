package com.melrilio.dmzadastra;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod once through the stand-in loader (CLIENT dist, as in single player: client and
 * integrated server in one process) and gives each test a fresh started server with one player.
 */
public abstract class HostTest {

    /**
     * Shared by every test in the JVM and never reset, so each login name is unique within a run.
     */
    private static final AtomicInteger PLAYERS = new AtomicInteger();

    static {
        try {
            // Set before ModLoader.load so the config files it writes land in a new, empty
            // directory on each run. LoadingTest looks for them here.
            ConfigLoader.configDir = Files.createTempDirectory("dmzadastra-config");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Runs once per JVM, so registrations carry across tests; only the server and the player
        // are rebuilt each test.
        ModLoader.load(Dist.CLIENT);
    }

    protected MinecraftServer server;
    protected ServerPlayer player;

    @BeforeEach
    void startServer() {
        server = new MinecraftServer();
        server.start();
        // A new name each test, so the mod's per-player state (keyed by UUID) starts empty.
        player = server.login("Tester" + PLAYERS.incrementAndGet());
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    /** Runs a command typed by the player; returns its result (0 on failure). */
    protected int run(String command) {
        return server.runCommand(player.createCommandSourceStack(), command);
    }

    protected String lastMessage(ServerPlayer p) {
        List<Component> messages = p.getMessages();
        // Gives "" when the player has no messages, so callers can compare the result without a
        // null check.
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getString();
    }

    protected void tick(int ticks) {
        // A zero or negative count runs no ticks.
        for (int i = 0; i < ticks; i++) server.tick();
    }

    protected static ResourceKey<Level> dim(String id) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id));
    }

    protected ServerLevel level(String id) {
        return server.m_129880_(dim(id));
    }

    protected static StatsData stats(Entity entity) {
        return StatsProvider.get(StatsCapability.INSTANCE, entity).resolve().orElseThrow();
    }
}
