package com.melrilio.dmzadastra.travel;

import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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

/**
 * Keeps dmzplus's orbit dimensions and Ad Astra's orbit dimensions in step.
 *
 * A player flying (DMZ flight) in ad_astra:earth_orbit or dmzadastra:namek_orbit above
 * dmzplus's ascend height is sent to the matching dmzplus orbit. A player inside a dmzplus
 * orbit is sent back to the matching Ad Astra orbit at their current position, unless they
 * were just handed off there, in which case a short cooldown applies first.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class DmzPlusOrbitRedirect {

    private static final ResourceKey<Level> DMZPLUS_EARTH_ORBIT =
            key("dmzplus", "earth_orbit");
    private static final ResourceKey<Level> DMZPLUS_NAMEK_ORBIT =
            key("dmzplus", "namek_orbit");
    private static final ResourceKey<Level> AD_ASTRA_EARTH_ORBIT =
            key("ad_astra", "earth_orbit");
    private static final ResourceKey<Level> MY_NAMEK_ORBIT =
            key("dmzadastra", "namek_orbit");

    /** Game time until which a player just sent into a dmzplus orbit is left there. */
    private static final Map<UUID, Long> HANDOFF = new HashMap<>();
    /**
     * 40 ticks is two seconds at the standard 20 ticks per second.
     */
    private static final long HANDOFF_TICKS = 40L;

    private DmzPlusOrbitRedirect() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // When dmzplus orbits are kept, this redirect does nothing at all.
        if (!DmzAdAstra.isDmzPlusLoaded() || DmzAdAstraConfig.keepDmzPlusOrbits()) return;

        MinecraftServer server = player.m_20194_();
        if (server == null || !player.m_6084_()) return;

        ResourceKey<Level> here = player.m_9236_().m_46472_();
        UUID id = player.m_20148_();
        // Time is read from the server's first level so the cooldown uses one clock whichever
        // dimension the player is in.
        long now = server.m_129783_().m_46467_();

        boolean inDmzPlusEarthOrbit = DMZPLUS_EARTH_ORBIT.equals(here);
        boolean inDmzPlusSpace = inDmzPlusEarthOrbit || DMZPLUS_NAMEK_ORBIT.equals(here);

        if (inDmzPlusSpace) {
            // We sent them here ourselves — leave them until the cooldown expires.
            Long until = HANDOFF.get(id);
            // Without this cooldown the player would bounce straight back to the Ad Astra orbit on
            // the tick after arriving. With a handoff at tick 1000, the player stays until tick
            // 1040.
            if (until != null && now < until) return;
            // Removed once expired, so later visits not started by this class are redirected at
            // once.
            HANDOFF.remove(id);

            // Return to the Ad Astra equivalent of this dimension, at the current position.
            sendTo(server, player,
                    inDmzPlusEarthOrbit ? AD_ASTRA_EARTH_ORBIT : MY_NAMEK_ORBIT,
                    player.m_20185_(), player.m_20186_(), player.m_20189_());
            return;
        }

        // Flying above dmzplus's ascend height in an Ad Astra orbit: move to the dmzplus orbit.
        boolean earth = AD_ASTRA_EARTH_ORBIT.equals(here);
        boolean namek = MY_NAMEK_ORBIT.equals(here);
        if (!earth && !namek) return;
        if (!DmzFlight.isFlying(player)) return;

        // 1200 is used only when dmzplus's own setting cannot be read.
        int ascendY = DmzPlusSpaceBridge.ascendY(1200);
        if (player.m_20186_() < ascendY) return;

        HANDOFF.put(id, now + HANDOFF_TICKS);
        sendTo(server, player,
                earth ? DMZPLUS_EARTH_ORBIT : DMZPLUS_NAMEK_ORBIT,
                player.m_20185_(), ascendY + 5, player.m_20189_());
    }

    private static void sendTo(MinecraftServer server, ServerPlayer player,
                               ResourceKey<Level> dim, double x, double y, double z) {
        ServerLevel target = server.m_129880_(dim);
        // An unregistered target dimension leaves the player where they are.
        if (target == null) return;
        player.m_8999_(target, x, y, z, player.m_146908_(), player.m_146909_());
    }

    private static ResourceKey<Level> key(String namespace, String path) {
        return ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation(namespace, path));
    }
}
