/*
 * Carries a server snapshot of destroyed surfaces, the moon flag and scorched surfaces to clients.
 * encode writes the destroyed set, the flag, then the scorched set, and decode must read them in
 * that same order, because the buffer holds no field markers. handle queues the update and, on the
 * client only, passes the values to DestroyedPlanets and ScorchedPlanets.
 */
package com.melrilio.dmzadastra.net;

import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.ScorchedPlanets;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client snapshot of the destroyed-planet surface set, moon flag and scorched surface set. */
public final class SyncDestroyedPlanetsS2C {

    private final Set<ResourceLocation> destroyed;
    private final boolean moon;
    private final Set<ResourceLocation> scorched;

    /**
     * Keeps the sets as given without copying; DmzAdAstraNet's snapshot passes in fresh HashSets.
     */
    public SyncDestroyedPlanetsS2C(Set<ResourceLocation> destroyed, boolean moon, Set<ResourceLocation> scorched) {
        this.destroyed = destroyed;
        this.moon = moon;
        this.scorched = scorched;
    }

    /**
     * The count goes first so readSet knows how many locations follow; an empty set writes only a
     * count of 0.
     */
    private static void writeSet(FriendlyByteBuf buf, Set<ResourceLocation> set) {
        buf.m_130130_(set.size());
        for (ResourceLocation rl : set) buf.m_130085_(rl);
    }

    /**
     * A count of 2 reads exactly two locations into a new HashSet.
     */
    private static Set<ResourceLocation> readSet(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        Set<ResourceLocation> set = new HashSet<>();
        for (int i = 0; i < n; i++) set.add(buf.m_130281_());
        return set;
    }

    public static void encode(SyncDestroyedPlanetsS2C msg, FriendlyByteBuf buf) {
        writeSet(buf, msg.destroyed);
        buf.writeBoolean(msg.moon);
        writeSet(buf, msg.scorched);
    }

    public static SyncDestroyedPlanetsS2C decode(FriendlyByteBuf buf) {
        Set<ResourceLocation> destroyed = readSet(buf);
        boolean moon = buf.readBoolean();
        Set<ResourceLocation> scorched = readSet(buf);
        return new SyncDestroyedPlanetsS2C(destroyed, moon, scorched);
    }

    public static void handle(SyncDestroyedPlanetsS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            DestroyedPlanets.setClient(msg.destroyed, msg.moon);
            ScorchedPlanets.setClient(msg.scorched);
        }));
        // Marked handled at once; the state change itself runs later in the queued task.
        context.setPacketHandled(true);
    }
}
