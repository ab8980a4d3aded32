/*
 * Turns Ad Astra's gravity ratio for the player's level into a scaled contribution; ratios at or
 * below the configured minimum give 0.0.
 */
package com.melrilio.dmzadastra.gravity;

import com.melrilio.dmzadastra.DmzAdAstraConfig;

import earth.terrarium.adastra.api.systems.GravityApi;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

final class AdAstraGravityBridge {
    private AdAstraGravityBridge() {}

    static double contribution(Player player) {
        Level level = player.m_9236_();
        double ratio = GravityApi.API.getGravity(level);
        if (ratio <= DmzAdAstraConfig.gravityMinPlanet()) return 0.0D;
        // Example: a ratio of 0.4 with multiplier 3.0 gives 1.2.
        return ratio * DmzAdAstraConfig.gravityMultiplier();
    }
}
