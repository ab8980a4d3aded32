package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.state.ScorchedPlanetsData;
import com.melrilio.dmzadastra.worldgen.ScorchWorldEvents;

import java.util.ArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Keeps players on the right side of a SCORCHED planet. While a surface is
 * scorched, players on it are moved to its mirror dimension; once it is no
 * longer scorched, players in the mirror are moved back to the normal one.
 *
 * Timer mode: when a scorch's expiry passes, everyone in the mirror is
 * killed, the scorch is lifted and the planet is destroyed.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class ScorchedPlanetLock {

    private ScorchedPlanetLock() {}

    /** Move players between a scorched surface and its mirror as the scorch state requires. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        MinecraftServer server = player.m_20194_();
        if (server == null || !player.m_6084_()) return;

        ResourceKey<Level> here = player.m_9236_().m_46472_();
        ScorchedPlanetsData data = ScorchedPlanetsData.get(server);

        // A non-null mirror means here is a normal surface; the player is diverted only while it
        // is scorched.
        ResourceKey<Level> mirror = ScorchWorldEvents.mirrorOf(here);
        if (mirror != null) {
            // Only divert while the surface is still scorched.
            if (data.isScorched(here.m_135782_())) sendTo(server, player, mirror);
            return;
        }

        ResourceKey<Level> normal = ScorchWorldEvents.normalOf(here);
        // Here is a mirror dimension; once its surface is no longer scorched, occupants go back to
        // the same coordinates in the normal one.
        if (normal != null && !data.isScorched(normal.m_135782_())) sendTo(server, player, normal);
    }

    private static void sendTo(MinecraftServer server, ServerPlayer player, ResourceKey<Level> dim) {
        ServerLevel target = server.m_129880_(dim);
        // An unloaded target leaves the player where they are; the move is retried next tick.
        if (target == null) return;
        player.m_8999_(target, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                player.m_146908_(), player.m_146909_());
    }

    /** Server tick: when a timed scorch's expiry passes, end it and destroy the planet. */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        long now = server.m_129783_().m_46467_();
        // With a 20-tick step, an expiry of 1005 is acted on at tick 1020, so it can run up to 19
        // ticks late.
        if (now % 20L != 0L) return; // check once per second

        ScorchedPlanetsData data = ScorchedPlanetsData.get(server);
        // Copied because expireScorch unscorches entries during the loop.
        for (ResourceLocation dim : new ArrayList<>(data.scorchedSurfaces())) {
            long expiry = data.expiry(dim);
            if (expiry == ScorchedPlanetsData.PERMANENT) continue;
            if (now >= expiry) expireScorch(server, data, dim);
        }
    }

    private static void expireScorch(MinecraftServer server, ScorchedPlanetsData data, ResourceLocation dim) {
        ResourceKey<Level> surfaceKey = ResourceKey.m_135785_(Registries.f_256858_, dim);

        // Kill anyone still standing in the mirrored scorched surface.
        ResourceKey<Level> mirror = ScorchWorldEvents.mirrorOf(surfaceKey);
        if (mirror != null) {
            ServerLevel mirrorLevel = server.m_129880_(mirror);
            if (mirrorLevel != null) {
                for (ServerPlayer p : new ArrayList<>(mirrorLevel.m_6907_())) {
                    p.m_6469_(p.m_269291_().m_269341_(), Float.MAX_VALUE);
                }
            }
        }

        // Lift the scorch, then destroy the planet outright.
        data.unscorch(dim);
        PlanetDestructionCore.destroyPlanet(server, surfaceKey);
    }
}
