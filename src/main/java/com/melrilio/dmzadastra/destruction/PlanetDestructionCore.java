package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.content.SuperShenlongWishes;
import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import java.util.ArrayList;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Shared destruction/kill logic used by the supernova, the scorch expiry and the Moon. */
public final class PlanetDestructionCore {

    /** NBT key carried on the supernova blast, holding its surface destination. */
    public static final String NBT_TARGET = "dmzadastra_supernova_target";

    private PlanetDestructionCore() {}

    public static void destroyPlanet(MinecraftServer server, ResourceKey<Level> surfaceKey) {
        if (server == null) return;
        DestroyedPlanetsData data = DestroyedPlanetsData.get(server);
        // destroySurface returns false when the surface is already destroyed, which keeps kills,
        // syncs and the broadcast from repeating.
        if (!data.destroySurface(surfaceKey.m_135782_())) return; // already destroyed

        // Kill anyone currently standing on the planet's surface.
        ServerLevel surfaceLevel = server.m_129880_(surfaceKey);
        if (surfaceLevel != null) {
            // Copied, because killing a player can change the level's player list while iterating.
            for (ServerPlayer p : new ArrayList<>(surfaceLevel.m_6907_())) {
                // A max-value generic damage hit kills outright, short of invulnerability.
                p.m_6469_(p.m_269291_().m_269341_(), Float.MAX_VALUE);
            }
        }

        // Push the new destruction state to every client.
        DmzAdAstraNet.syncAll(server);

        // Let the Shenlong wishes follow the planet's fate.
        SuperShenlongWishes.resync(server);

        server.m_6846_().m_240416_(
                Component.m_237113_("O planeta " + surfaceKey.m_135782_().m_135815_() + " foi destruído!")
                        .m_130940_(ChatFormatting.RED), false);
    }

    /** Destroys the Moon and its ad_astra surface dimension. */
    public static void destroyMoon(MinecraftServer server) {
        if (server == null) return;
        DestroyedPlanetsData data = DestroyedPlanetsData.get(server);
        // Both flags are set even if only one changes; the rest runs if either changed.
        boolean changed = data.setMoonDestroyed(true);
        ResourceKey<Level> moonKey = ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation("ad_astra", "moon"));
        // Mark the moon's surface dimension as destroyed too.
        changed |= data.destroySurface(moonKey.m_135782_());
        if (!changed) return;

        // Kill anyone on the moon; the broadcast differs from destroyPlanet().
        ServerLevel moon = server.m_129880_(moonKey);
        if (moon != null) {
            // Copied because deaths can change the player list during the loop.
            for (ServerPlayer p : new ArrayList<>(moon.m_6907_())) {
                p.m_6469_(p.m_269291_().m_269341_(), Float.MAX_VALUE);
            }
        }
        DmzAdAstraNet.syncAll(server);
        SuperShenlongWishes.resync(server);
        server.m_6846_().m_240416_(
                Component.m_237113_("A Lua foi destruída!").m_130940_(ChatFormatting.RED), false);
    }
}
