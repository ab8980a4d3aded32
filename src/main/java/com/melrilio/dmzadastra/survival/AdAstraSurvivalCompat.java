/*
 * Registers three Ad Astra event handlers that relax the oxygen, cold and heat checks for entities
 * SpaceSurvival accepts, each gated by its own config toggle.
 */
package com.melrilio.dmzadastra.survival;

import com.melrilio.dmzadastra.DmzAdAstraConfig;

import earth.terrarium.adastra.api.events.AdAstraEvents;

/**
 * Ad Astra oxygen and temperature hooks that spare entities qualifying via {@link SpaceSurvival}.
 */
public final class AdAstraSurvivalCompat {

    private AdAstraSurvivalCompat() {}

    public static void register() {
        AdAstraEvents.EntityOxygenEvent.register((entity, hasOxygen) -> {
            if (!DmzAdAstraConfig.disableOxygen()) {
                return hasOxygen;
            }
            // This handler can only turn a missing-oxygen answer into true, never the reverse.
            return hasOxygen || SpaceSurvival.qualifies(entity);
        });

        // Yields false only when the cold toggle is on and the entity qualifies; in every other
        // case it yields true.
        AdAstraEvents.ColdTemperatureTickEvent.register((level, entity) ->
                !DmzAdAstraConfig.disableCold() || !SpaceSurvival.qualifies(entity));

        AdAstraEvents.HotTemperatureTickEvent.register((level, entity) ->
                !DmzAdAstraConfig.disableHeat() || !SpaceSurvival.qualifies(entity));
    }
}
