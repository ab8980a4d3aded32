package com.melrilio.dmzadastra.travel;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.api.planets.PlanetApi;
import earth.terrarium.adastra.common.utils.ModUtils;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Free-flight travel between a planet and its orbit, using Ad Astra's {@code Planet}
 * data to find the matching orbit or surface dimension.
 */
public final class OrbitAscent {

    public enum Action { NONE, ASCEND, DESCEND }

    private OrbitAscent() {}

    /**
     * Decides whether a flying player should ascend to orbit (high enough on a planet),
     * descend to the surface (low enough in space), or do nothing.
     */
    public static Action evaluate(ServerPlayer player) {
        Level here = player.m_9236_();
        if (PlanetApi.API.isSpace(here)) {
            // In space, at or below the descent altitude triggers a descent; above it nothing
            // happens.
            return player.m_20186_() <= DmzAdAstraConfig.descentAltitude() ? Action.DESCEND : Action.NONE;
        }
        if (PlanetApi.API.isPlanet(here)) {
            // On a planet, at or above the travel altitude triggers an ascent.
            return player.m_20186_() >= DmzAdAstraConfig.travelAltitude() ? Action.ASCEND : Action.NONE;
        }
        // Dimensions that are neither planet nor space, such as those unknown to Ad Astra, never
        // trigger travel.
        return Action.NONE;
    }

    public static boolean perform(ServerPlayer player, Action action) {
        return switch (action) {
            case ASCEND  -> ascend(player);
            case DESCEND -> descend(player);
            // NONE reaches here and reports false without moving the player.
            default -> false;
        };
    }

    // ─────────────────────────────────────────────────────────────────────────────────────────
    //  Ascent: planet surface → orbit (same planet, its orbit dimension)
    // ─────────────────────────────────────────────────────────────────────────────────────────

    private static boolean ascend(ServerPlayer player) {
        Level here = player.m_9236_();
        Planet planet = PlanetApi.API.getPlanet(here);
        if (planet == null) return false;

        Optional<ResourceKey<Level>> orbit = planet.orbit();
        if (orbit.isEmpty()) return false;

        ServerLevel orbitLevel = player.f_8924_.m_129880_(orbit.get());
        if (orbitLevel == null) return false;

        // Just below the orbit dimension's build limit.
        double y = orbitLevel.m_151558_() - 8;
        // X and Z are kept, so the player comes out over the same spot in orbit.
        return teleport(player, orbitLevel, new Vec3(player.m_20185_(), y, player.m_20189_()));
    }

    // ─────────────────────────────────────────────────────────────────────────────────────────
    //  Descent: orbit → planet surface
    // ─────────────────────────────────────────────────────────────────────────────────────────

    private static boolean descend(ServerPlayer player) {
        Level here = player.m_9236_();
        Planet orbitPlanet = PlanetApi.API.getPlanet(here);
        if (orbitPlanet == null) return false;

        // Used as the planet that this orbit belongs to; empty means there is no surface to fall
        // back to.
        Optional<ResourceKey<Level>> surface = orbitPlanet.getOrbitPlanet();
        if (surface.isEmpty()) return false;

        ServerLevel surfaceLevel = player.f_8924_.m_129880_(surface.get());
        if (surfaceLevel == null) return false;

        // Arrive at the configured re-entry altitude; load the destination chunk first.
        double y = DmzAdAstraConfig.reentryAltitude();
        int bx = Mth.m_14107_(player.m_20185_());
        int bz = Mth.m_14107_(player.m_20189_());
        // Shifting right by 4 turns block coordinates into chunk coordinates, for example block
        // -17 gives chunk -2. The chunk is loaded so the landing has terrain to use.
        surfaceLevel.m_6325_(bx >> 4, bz >> 4);

        return teleport(player, surfaceLevel, new Vec3(player.m_20185_(), y, player.m_20189_()));
    }

    // ─────────────────────────────────────────────────────────────────────────────────────────
    //  Shared cross-dimension teleport (Ad Astra's own landing logic)
    // ─────────────────────────────────────────────────────────────────────────────────────────

    /**
     * Moves the player through Ad Astra's {@code ModUtils.land} rather than a hand-rolled
     * teleport. Any failure is logged and reported as {@code false}.
     */
    private static boolean teleport(ServerPlayer player, ServerLevel target, Vec3 pos) {
        try {
            ModUtils.land(player, target, pos);
            return true;
        } catch (Throwable t) {
            DmzAdAstra.LOGGER.error("[dmzadastra] Failed on-foot space travel", t);
            return false;
        }
    }
}
