// Stand-in for Minecraft (the server: a level per dimension data file, start events, ticking, logins, commands).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathData;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.slf4j.Logger;

public class MinecraftServer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    /**
     * Holds only the damage type registry, unlike the full set of registries Minecraft provides.
     */
    private final RegistryAccess registryAccess = new RegistryAccess.ImmutableRegistryAccess(Map.of(Registries.f_268580_, DamageType.loadRegistry()));
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    /** Builds one level per data/<ns>/dimension/<path>.json (sized by its dimension_type file; overworld first). */
    public MinecraftServer() {
        Map<ResourceLocation, JsonElement> dims = new LinkedHashMap<>();
        Map<ResourceLocation, JsonElement> all = ClasspathData.list("dimension");
        JsonElement ow = all.remove(Level.f_46428_.m_135782_());
        if (ow == null) throw new IllegalStateException("data/minecraft/dimension/overworld.json missing from the class path");
        dims.put(Level.f_46428_.m_135782_(), ow);
        dims.putAll(all);
        Map<ResourceLocation, JsonElement> types = ClasspathData.list("dimension_type");
        dims.forEach((id, json) -> {
            try {
                JsonObject o = json.getAsJsonObject();
                JsonElement t = types.get(new ResourceLocation(o.get("type").getAsString()));
                // An unknown dimension type falls back to an empty object and so to -64 and 384,
                // and a failing non-overworld dimension is only logged and skipped, where
                // Minecraft would fail to load the world.
                JsonObject type = t != null ? t.getAsJsonObject() : new JsonObject();
                int minY = type.has("min_y") ? type.get("min_y").getAsInt() : -64;
                int height = type.has("height") ? type.get("height").getAsInt() : 384;
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
                levels.put(key, new ServerLevel(this, key, ChunkGenerator.fromJson(o.get("generator")), minY, height));
            } catch (RuntimeException e) {
                if (id.equals(Level.f_46428_.m_135782_())) throw e;
                LOGGER.error("Skipping dimension {}: {}", id, e.toString());
            }
        });
    }

    /** Server start: about-to-start hooks, then commands and started events. */
    public void start() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    /** One server tick: time, START, levels, each player between PlayerTickEvent START/END, END. */
    public void tick() {
        for (ServerLevel l : levels.values()) l.advanceTime();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // No LevelTickEvent is posted around each level's tick here, whereas Forge posts START and
        // END ones.
        for (ServerLevel l : new ArrayList<>(levels.values())) l.tick();
        for (ServerPlayer p : new ArrayList<>(playerList.getPlayers())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** A player (op level 4) joins at the overworld spawn; data packs are synced to it. */
    public ServerPlayer login(String name) {
        ServerLevel ow = m_129783_();
        ServerPlayer p = new ServerPlayer(this, ow, name);
        BlockPos s = ow.m_220360_();
        p.m_7678_(s.m_123341_() + 0.5, s.m_123342_(), s.m_123343_() + 0.5, 0f, 0f);
        // Every login gets op level 4 here; Minecraft takes the level from the server's op list.
        p.setPermissionLevel(4);
        playerList.add(p);
        ow.addPlayer(p);
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, p));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    /** Runs a command line (leading '/' optional); errors go to the source as failures; 0 on failure. */
    public int runCommand(CommandSourceStack source, String line) {
        String cmd = line.startsWith("/") ? line.substring(1) : line;
        try {
            return commands.getDispatcher().execute(cmd, source);
        } catch (CommandSyntaxException e) {
            // Sends the exception message as one literal line, whereas Minecraft sends the raw
            // message and a separate line showing where parsing stopped.
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            LOGGER.error("Command '{}' failed", cmd, e);
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }

    /** The console: permission 4 at the overworld spawn. */
    public CommandSourceStack createCommandSourceStack() {
        BlockPos s = m_129783_().m_220360_();
        return new CommandSourceStack(this, m_129783_(), new Vec3(s.m_123341_(), s.m_123342_(), s.m_123343_()), null, 4, "Server");
    }

    /** Stopping event, then saves every level's data and ends the server's lifetime. */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        // Only each level's saved data is written; Minecraft also saves players and chunks when
        // stopping.
        for (ServerLevel l : levels.values()) l.m_8895_().save();
        ServerLifecycleHooks.handleServerStopped();
    }

    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    /** getLevel: null when the server has no such dimension. */
    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    /** overworld. */
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    /** getPlayerList. */
    public PlayerList m_6846_() { return playerList; }
    public Commands getCommands() { return commands; }
    public RegistryAccess registryAccess() { return registryAccess; }
}
