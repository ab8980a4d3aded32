package com.melrilio.dmzadastra.destruction;

import com.melrilio.dmzadastra.state.DestroyedPlanetsData;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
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

    /**
     * The countdown belongs to the world being stopped: it is kept in that world's data and not
     * carried to the next world loaded.
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        DestroyedPlanetsData.get(event.getServer()).setMoonCountdown(pending);
        pending = -1;
    }

    /** Resumes the countdown the world had when it was last stopped. */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        pending = DestroyedPlanetsData.get(event.getServer()).moonCountdown();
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
