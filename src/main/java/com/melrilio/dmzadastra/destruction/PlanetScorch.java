package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;
import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.state.ScorchedPlanetsData;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Planet Devastator — scorches a planet's surface.
 *
 * Flow:
 *  1. On CAST, mark the blast with the player's current dimension (overworld or Namek only).
 *  2. On IMPACT, scorch that surface and start the expiry timer (or mark it
 *     permanent when timing is off).
 *  3. When a timer expires, {@link ScorchedPlanetLock} destroys the planet.
 */
public final class PlanetScorch {

    /** Blast entity NBT key for the scorch target (held at cast, applied on impact). */
    public static final String NBT_SCORCH_TARGET = "dmzadastra_scorch_target";

    private static final ResourceLocation OVERWORLD = new ResourceLocation("minecraft", "overworld");
    private static final ResourceLocation NAMEK = new ResourceLocation("dragonminez", "namek");

    private PlanetScorch() {}

    public static boolean isScorchable(ResourceLocation dim) {
        return OVERWORLD.equals(dim) || NAMEK.equals(dim);
    }

    /** Cast: record the caster's dimension as the blast's scorch target. */
    public static void markScorchTarget(ServerPlayer player, Entity blast) {
        Level level = player.m_9236_();
        ResourceLocation dim = level.m_46472_().m_135782_();
        // Only the overworld and Namek can be scorched; casting elsewhere leaves the blast
        // unmarked.
        if (!isScorchable(dim)) return;
        blast.getPersistentData().m_128359_(NBT_SCORCH_TARGET, dim.toString());
    }

    /** Impact: scorch the marked surface, start the expiry timer (or mark permanent). */
    public static void onScorchExplode(Entity blast, MinecraftServer server) {
        String target = blast.getPersistentData().m_128461_(NBT_SCORCH_TARGET);
        if (target.isEmpty()) return;
        // Removed first so the same blast cannot scorch twice.
        blast.getPersistentData().m_128473_(NBT_SCORCH_TARGET);

        ResourceLocation dimLoc = ResourceLocation.m_135820_(target);
        // Rechecked at impact because the NBT string could hold any dimension.
        if (dimLoc == null || !isScorchable(dimLoc)) return;
        ResourceKey<Level> surface = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);

        beginScorch(server, surface);
    }

    /** Marks the surface as scorched, with an expiry when the timer is enabled (-1 = permanent). */
    public static void beginScorch(MinecraftServer server, ResourceKey<Level> surface) {
        ScorchedPlanetsData data = ScorchedPlanetsData.get(server);

        long expiry = ScorchedPlanetsData.PERMANENT;
        if (DmzAdAstraConfig.scorchedTimed()) {
            // Expiry is measured on overworld game time, the same clock ScorchedPlanetLock
            // compares against.
            long now = server.m_129783_().m_46467_();
            expiry = now + DmzAdAstraConfig.scorchedTimerTicks();
        }

        // Only sync and log when the surface was newly scorched.
        if (data.scorch(surface.m_135782_(), expiry)) {
            DmzAdAstraNet.syncAll(server);
            DmzAdAstra.LOGGER.info("[dmzadastra] Planet Devastator scorched {} (expiry={})",
                    surface.m_135782_(), expiry);
        }
    }
}
