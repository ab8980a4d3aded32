// Stand-in for DragonMineZ (radar item bound to a radar definition; quest check on player stats).
package com.dragonminez.common.init.item;

import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.dragonball.DragonRadarDefinition;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class DragonRadarItem extends Item {
    private final String radarId;

    public DragonRadarItem(String radarId) {
        super(new Item.Properties());
        this.radarId = radarId;
    }

    public DragonRadarDefinition getDefinition() { return DragonBallDefinitions.getRadar(radarId); }

    public static boolean hasCompletedQuest(Player player, String questId) {
        return StatsProvider.get(StatsCapability.INSTANCE, player).map(d -> d.hasCompletedQuest(questId)).orElse(false);
    }
}
