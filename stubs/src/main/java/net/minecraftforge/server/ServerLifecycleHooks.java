// Stand-in for Forge (the running server; SERVER configs load at start and unload at stop).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.config.ConfigLoader;
import net.minecraftforge.fml.config.ModConfig;

public final class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    private ServerLifecycleHooks() {}

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /**
     * Unlike Forge, posts no ServerAboutToStartEvent; it only records the server and loads SERVER
     * configs.
     */
    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
        ConfigLoader.loadAll(ModConfig.Type.SERVER);
    }

    public static void handleServerStopped(MinecraftServer server) { handleServerStopped(); }

    public static void handleServerStopped() {
        ConfigLoader.unloadAll(ModConfig.Type.SERVER);
        currentServer = null;
    }
}
