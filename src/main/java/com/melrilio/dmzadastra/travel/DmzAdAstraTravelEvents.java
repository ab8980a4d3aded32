package com.melrilio.dmzadastra.travel;

import com.dragonminez.common.init.entities.SpacePodEntity;
import com.melrilio.dmzadastra.DmzAdAstra;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Routes Space Pod and DMZ free-flight travel into Ad Astra on the Forge player tick.
 *
 * State is kept per player: once travel has fired, it does not fire again until the
 * player is back below the trigger (or the trigger no longer applies).
 */
@Mod.EventBusSubscriber(modid = "dmzadastra")
public final class DmzAdAstraTravelEvents {

    /** Players we've fired from and haven't come back below the trigger since. */
    private static final Set<UUID> ENGAGED = new HashSet<>();

    private DmzAdAstraTravelEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, after the player has moved, and only on the server side.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        UUID id = player.m_20148_();

        // Clearing the flag when travel is off means re-enabling it starts fresh instead of
        // leaving a player stuck as already fired.
        if (!DmzAdAstraConfig.SPEC.isLoaded()
                || !DmzAdAstra.isAdAstraLoaded()
                || !DmzAdAstraConfig.travelEnabled()) {
            ENGAGED.remove(id);
            return;
        }

        // Space Pod: open the planet menu once the pod is high enough.
        if (player.m_20202_() instanceof SpacePodEntity && DmzAdAstraConfig.travelPodMenu()) {
            if (player.m_20186_() >= DmzAdAstraConfig.podMenuAltitude()) {
                // Set.add returns false when already present, so the menu opens once per climb,
                // not every tick above the altitude.
                if (ENGAGED.add(id)) AdAstraTravelBridge.openPlanetsMenu(player);
            } else {
                ENGAGED.remove(id);
            }
            // Returns so a pod rider never also triggers the free-flight path below.
            return;
        }

        // Just riding an arbitrary entity: nothing to do (and clear any stuck flag).
        if (player.m_20202_() != null) {
            ENGAGED.remove(id);
            return;
        }

        // DMZ free flight: ascend to orbit or descend to the planet directly instead of
        // opening a menu.
        if (DmzAdAstraConfig.travelFlightOrbit() && DmzFlight.isFlying(player)) {
            OrbitAscent.Action action = OrbitAscent.evaluate(player);
            if (action != OrbitAscent.Action.NONE) {
                // Fires once per crossing; the flag clears only when evaluate returns NONE again.
                if (ENGAGED.add(id)) OrbitAscent.perform(player, action);
            } else {
                ENGAGED.remove(id);
            }
        } else {
            ENGAGED.remove(id);
        }
    }
}
