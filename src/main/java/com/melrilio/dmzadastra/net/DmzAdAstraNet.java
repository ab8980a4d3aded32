package com.melrilio.dmzadastra.net;

import com.melrilio.dmzadastra.state.DestroyedPlanetsData;
import com.melrilio.dmzadastra.state.ScorchedPlanetsData;

import java.util.HashSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Addon network: pushes the persisted destroyed/scorched planet sets and the moon flag to clients.
 */
public final class DmzAdAstraNet {

    // Bump whenever the packet format changes — channel handshakes require equal version strings.
    private static final String PROTOCOL = "3";

    /**
     * Client and server both accept only an identical PROTOCOL string, so a mismatch rejects the
     * connection.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("dmzadastra", "main"),
        () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals
    );

    private DmzAdAstraNet() {}

    public static void register() {
        // Message ids come from registration order. New messages go at the end, and both sides
        // must register the same list.
        int id = 0;
        CHANNEL.registerMessage(id++, SyncDestroyedPlanetsS2C.class,
            SyncDestroyedPlanetsS2C::encode, SyncDestroyedPlanetsS2C::decode, SyncDestroyedPlanetsS2C::handle);
        CHANNEL.registerMessage(id++, SuperRadarSyncS2C.class,
            SuperRadarSyncS2C::encode, SuperRadarSyncS2C::decode, SuperRadarSyncS2C::handle);
    }

    /**
     * The sets are copied into new HashSets, so later changes to the saved data do not alter a
     * packet already built.
     */
    private static SyncDestroyedPlanetsS2C snapshot(MinecraftServer server) {
        DestroyedPlanetsData destroyed = DestroyedPlanetsData.get(server);
        ScorchedPlanetsData scorched = ScorchedPlanetsData.get(server);
        return new SyncDestroyedPlanetsS2C(
            new HashSet<>(destroyed.destroyedSurfaces()),
            destroyed.isMoonDestroyed(),
            new HashSet<>(scorched.scorchedSurfaces()));
    }

    /** Push authoritative world state to every player. */
    public static void syncAll(MinecraftServer server) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), snapshot(server));
    }

    /** Push current destroyed/scorched sets (+ moon flag) to one player. */
    public static void syncTo(ServerPlayer player) {
        // A player with no server has no world state to snapshot, so nothing is sent.
        if (player.m_20194_() == null) return;
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), snapshot(player.m_20194_()));
    }
}
