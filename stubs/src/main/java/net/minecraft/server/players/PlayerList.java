// Stand-in for Minecraft (the online players; broadcasts reach each of them and the console).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /** getServer. */
    public MinecraftServer m_7873_() { return server; }

    /** broadcastSystemMessage. */
    public void m_240416_(Component message, boolean overlay) {
        // The overlay flag is ignored here; Minecraft passes it on, which shows the message above
        // the hotbar instead of in chat.
        for (ServerPlayer p : players) p.sendSystemMessage(message);
        System.out.println("[broadcast] " + message.getString());
    }

    public List<ServerPlayer> getPlayers() { return players; }
    public void add(ServerPlayer p) { players.add(p); }

    @Nullable public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    @Nullable public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getScoreboardName().equalsIgnoreCase(name)) return p;
        return null;
    }
}
