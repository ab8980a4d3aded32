// Stand-in for DragonMineZ (its network channel dragonminez:main and send helper).
package com.dragonminez.common.network;

import com.dragonminez.common.network.S2C.ProgressionSyncS2C;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String VERSION = "1";
    public static SimpleChannel CHANNEL;

    private NetworkHandler() {}

    /** Called by the DMZ mod class while it is constructed. */
    public static void register() {
        if (CHANNEL != null) return;
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("dragonminez", "main"), () -> VERSION, VERSION::equals, VERSION::equals);
        CHANNEL.registerMessage(0, ProgressionSyncS2C.class, ProgressionSyncS2C::encode, ProgressionSyncS2C::decode, ProgressionSyncS2C::handle);
    }

    public static void sendToTrackingEntityAndSelf(Object msg, Entity entity) {
        if (CHANNEL != null) CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), msg);
    }
}
