package com.melrilio.dmzadastra.destruction;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Counts down a scheduled Moon destruction on the server tick. */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class MoonDestruction {

    private MoonDestruction() {}

    /** Server ticks until the Moon breaks; negative means nothing is scheduled. */
    private static int pending = -1;

    public static void schedule(int ticks) {
        // The first schedule wins; later calls are ignored until the countdown fires. Negative
        // delays clamp to 0.
        if (pending < 0) pending = Math.max(0, ticks);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || pending < 0) return;
        // With a delay of 0, destruction happens on the next END tick; with a delay of N it
        // happens N ticks after that.
        if (pending == 0) {
            // Reset before destroying so a reschedule during destroyMoon starts a new countdown.
            pending = -1;
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null) PlanetDestructionCore.destroyMoon(server);
        } else {
            pending--;
        }
    }
}
