package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bars staying on a destroyed planet, after a short grace window.
 *
 * Each player tick we check whether the player is standing on a destroyed
 * surface; if so we advance a grace counter. Once it runs out, we pull them
 * back to their last safe location (any dimension) or the overworld spawn.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class DestroyedPlanetLock {

    private DestroyedPlanetLock() {}

    /** Ticks a player may stand on a destroyed planet before being evicted. */
    private static final int GRACE_TICKS = 5; // quarter second

    /**
     * Per-player consecutive ticks spent on destroyed ground; an entry exists only while the count
     * is between 1 and GRACE_TICKS - 1.
     */
    private static final Map<UUID, Integer> GRACE = new HashMap<>();
    /**
     * Last position on non-destroyed ground, kept across death so a respawned player can still be
     * returned there.
     */
    private static final Map<UUID, SafeSpot> LAST_SAFE = new HashMap<>();

    private record SafeSpot(ResourceKey<Level> dimension, double x, double y, double z, float yRot, float xRot) {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // Both maps are keyed by UUID, so entries carry over from one player entity to a later one
        // for the same player.
        UUID id = player.m_20148_();

        // A dead player never accrues grace, so the count restarts from zero after respawn.
        if (!player.m_6084_()) {
            GRACE.remove(id);
            // LAST_SAFE is kept.
            return;
        }

        MinecraftServer server = player.m_20194_();
        if (server == null) {
            GRACE.remove(id);
            return;
        }

        DestroyedPlanetsData data = DestroyedPlanetsData.get(server);
        ResourceLocation dim = player.m_9236_().m_46472_().m_135782_();

        if (!data.isSurfaceDestroyed(dim)) {
            // Clear ground: reset grace and remember this as a safe place to return to.
            GRACE.remove(id);
            // Overwritten every tick the player is on clear ground, so this always holds the most
            // recent clear tick.
            LAST_SAFE.put(id, new SafeSpot(
                    player.m_9236_().m_46472_(), player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    player.m_146908_(), player.m_146909_()));
            return;
        }

        // Standing on a destroyed planet's ground: run the grace clock.
        int grace = GRACE.getOrDefault(id, 0) + 1;
        // The counter goes 1, 2, 3, 4; on the fifth consecutive destroyed-ground tick the player
        // is pulled back.
        if (grace < GRACE_TICKS) {
            GRACE.put(id, grace);
            return;
        }
        // Cleared before teleporting so the next visit starts a fresh grace window.
        GRACE.remove(id);
        pullBack(server, player, id);
    }

    /** Eject the player to their last safe ground, falling back to the overworld spawn. */
    private static void pullBack(MinecraftServer server, ServerPlayer player, UUID id) {
        SafeSpot safe = LAST_SAFE.get(id);
        if (safe != null) {
            ServerLevel safeLevel = server.m_129880_(safe.dimension());
            // The remembered dimension may have been destroyed since it was saved, so it is
            // checked again before use.
            if (safeLevel != null
                    && !DestroyedPlanetsData.get(server).isSurfaceDestroyed(
                            safeLevel.m_46472_().m_135782_())) {
                player.m_8999_(safeLevel, safe.x(), safe.y(), safe.z(),
                        safe.yRot(), safe.xRot());
                return;
            }
        }
        // No (or no longer safe) spot remembered — put them on the overworld spawn.
        ServerLevel overworld = server.m_129783_();
        // The +0.5 offsets centre the player on the spawn block; for spawn (10, 64, -3) that gives
        // (10.5, 64, -2.5).
        BlockPos spawn = overworld.m_220360_();
        player.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5,
                player.m_146908_(), player.m_146909_());
    }

    /** Push destruction state to a player as they join. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            DmzAdAstraNet.syncTo(player);
        }
    }
}
