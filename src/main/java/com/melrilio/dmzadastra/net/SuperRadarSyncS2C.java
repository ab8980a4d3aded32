package com.melrilio.dmzadastra.net;

import com.melrilio.dmzadastra.client.SuperRadarClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client list of the super-ball positions shown by the super radar. */
public final class SuperRadarSyncS2C {

    /**
     * Kept as passed in, and the handler hands this same list to the client cache.
     */
    private final List<BlockPos> positions;

    public SuperRadarSyncS2C(List<BlockPos> positions) {
        this.positions = positions;
    }

    /** Writes the count first, then each position; decode reads them in the same order. */
    public static void encode(SuperRadarSyncS2C msg, FriendlyByteBuf buf) {
        // The count must go first; decode reads it to know how many positions follow.
        buf.m_130130_(msg.positions.size());
        for (BlockPos pos : msg.positions) buf.m_130064_(pos);
    }

    public static SuperRadarSyncS2C decode(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        // With a count of 0 the client receives an empty list, which clears the radar positions.
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < n; i++) positions.add(buf.m_130135_());
        return new SuperRadarSyncS2C(positions);
    }

    /** The decoded list is handed to the client cache on the client only. */
    public static void handle(SuperRadarSyncS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The work runs on the main thread, and DistExecutor keeps SuperRadarClient from being
        // touched when this runs on a server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                SuperRadarClient.set(msg.positions)));
        context.setPacketHandled(true);
    }
}
