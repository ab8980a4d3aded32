package com.melrilio.dmzadastra.destruction;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.api.planets.PlanetApi;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Marks a supernova blast with the planet it should destroy. The actual kill
 * runs when the blast explodes (see {@link DestructionHooks#onBlastExplode}).
 */
public final class PlanetDestruction {
    private PlanetDestruction() {}

    /**
     * Record a pending supernova target on the blast; it's applied on impact.
     * Only marks when the shooter is in a space dimension. The target key is
     * the surface dimension that space dimension orbits.
     */
    public static void markSupernovaTarget(Entity shooter, Entity blast) {
        // Resolved from the shooter's own dimension, not from the blast or the impact point.
        Level level = shooter.m_9236_();

        // Must be standing in a space dimension.
        if (!PlanetApi.API.isSpace(level)) return;

        // The surface comes from this dimension's Planet entry.
        Planet orbitPlanet = PlanetApi.API.getPlanet(level);
        // A space dimension without a Planet entry, or one that orbits no surface, gives no mark.
        if (orbitPlanet == null) return;
        Optional<ResourceKey<Level>> surface = orbitPlanet.getOrbitPlanet();
        if (surface.isEmpty()) return;

        // Record the orbited planet's surface; it is resolved on impact.
        blast.getPersistentData().m_128359_(PlanetDestructionCore.NBT_TARGET,
                surface.get().m_135782_().toString());
    }
}
