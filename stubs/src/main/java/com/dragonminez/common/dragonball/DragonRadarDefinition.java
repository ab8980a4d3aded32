// Stand-in for DragonMineZ (a radar: its ball set, dimensions, range steps, asset).
package com.dragonminez.common.dragonball;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record DragonRadarDefinition(String id, String itemId, Set<ResourceLocation> dimensions, String ballSetId, String tooltipKey,
                                    int[] ranges, String upgradeItem, String assetId, String displayName) {
    public String getId() { return id; }
    public String getBallSetId() { return ballSetId; }
    public int[] getRanges() { return ranges; }
}
