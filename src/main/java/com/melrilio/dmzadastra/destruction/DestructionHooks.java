package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Server-side hooks for technique launches and blast impacts. */
public final class DestructionHooks {

    private DestructionHooks() {}

    /**
     * Called when a technique projectile is launched. Server-side only; marks
     * the blast with a scorch or supernova target when the shooter aims down.
     */
    public static void onBlastLaunch(Entity owner, Level level, String skillId, Entity blast) {
        if (owner == null || blast == null || level == null) return;
        if (level.m_5776_() || skillId == null) return;
        // Stops here for a non-player owner, so such a blast carries no mark.
        if (!(owner instanceof ServerPlayer shooter)) return;    // planet kills are player-only
        // Checked before reading the config value, since the spec may not be loaded yet.
        if (!DmzAdAstraConfig.SPEC.isLoaded() || !DmzAdAstraConfig.destructionEnabled()) return;

        // --- Planet Devastator: marks a scorch surface now, fires on IMPACT ---
        if (skillId.equals("supernova_devastator")) {
            // Pitch is positive when looking down; 45 means at least halfway down toward the
            // ground.
            if (shooter.m_146909_() < 45.0F) return; // must be aimed down at the ground
            PlanetScorch.markScorchTarget(shooter, blast);
            return;
        }

        // --- Supernova series: marks a full planet destruction ---
        if (!DmzAdAstra.isAdAstraLoaded()) return;
        boolean supernova = skillId.equals("supernova") || skillId.equals("supernova_cooler");
        if (!supernova) return;
        if (shooter.m_146909_() < 45.0F) return; // must be aimed down at the planet
        PlanetDestruction.markSupernovaTarget(shooter, blast);
    }

    /**
     * Called when a beam technique is launched. A Makkanko fired upward in the
     * overworld on a full-moon night schedules the Moon's destruction.
     */
    public static void onBeamLaunch(Entity owner, Level level, String skillId) {
        if (owner == null || level == null || level.m_5776_() || skillId == null) return;
        if (!(owner instanceof ServerPlayer shooter)) return;
        if (!DmzAdAstraConfig.SPEC.isLoaded() || !DmzAdAstraConfig.destructionEnabled()) return;
        if (!skillId.equals("makkanko")) return;

        // Only at night under a full moon.
        if (!level.m_46472_().equals(Level.f_46428_)) return;
        // A moon phase of 0 is the full moon, so the Moon can only be scheduled on full-moon
        // nights.
        if (!level.m_46462_() || level.m_46941_() != 0) return;
        // Must be aimed up into the sky.
        if (shooter.m_146909_() > -45.0F) return;

        MinecraftServer server = shooter.m_20194_();
        if (server == null) return;
        // An already destroyed Moon is not scheduled again; MoonDestruction.schedule also ignores
        // calls while a countdown is pending.
        if (DestroyedPlanetsData.get(server).isMoonDestroyed()) return;
        MoonDestruction.schedule(DmzAdAstraConfig.moonDelayTicks());
    }

    /** Called when a blast explodes — reads its marks and scorches or destroys the planet. */
    public static void onBlastExplode(Entity blast, Level level) {
        if (blast == null || level == null || level.m_5776_()) return;
        MinecraftServer server = blast.m_20194_();
        if (server == null) return;

        // Planet Devastator first — does its own scorch+expiry tracking.
        PlanetScorch.onScorchExplode(blast, server);

        // Scorch handling runs first and removes its own key, so one blast can carry both marks
        // without interference.
        CompoundTag tag = blast.getPersistentData();
        String target = tag.m_128461_(PlanetDestructionCore.NBT_TARGET);
        if (target.isEmpty()) return;
        // The mark is removed before resolving so a second explode callback on the same blast does
        // nothing.
        tag.m_128473_(PlanetDestructionCore.NBT_TARGET);

        ResourceLocation dimLoc = ResourceLocation.m_135820_(target);
        // A malformed stored string parses to null and is dropped silently.
        if (dimLoc == null) return;
        ResourceKey<Level> surfaceKey = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
        PlanetDestructionCore.destroyPlanet(server, surfaceKey);
    }
}
