package com.melrilio.dmzadastra.travel;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;

import net.minecraft.world.entity.player.Player;

/**
 * Checks DMZ's own flight, which is the active "fly" skill in the player's stats.
 * Vanilla creative/spectator flight is not considered.
 */
public final class DmzFlight {

    private DmzFlight() {}

    public static boolean isFlying(Player player) {
        // A player without the stats capability counts as not flying.
        return StatsProvider.get(StatsCapability.INSTANCE, player)
                .map(stats -> stats.getSkills().isSkillActive("fly"))
                .orElse(false);
    }
}
