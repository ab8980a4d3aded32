// Stand-in for DragonMineZ (a wish dragon: ball set, dimensions, size, asset, wish screen).
package com.dragonminez.common.dragonball;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record DragonDefinition(String id, String baseDragon, float width, float height, Set<ResourceLocation> dimensions,
                               String ballSetId, String assetId, int wishCount, String wishScreenId) {
    public String getId() { return id; }
    public String getBallSetId() { return ballSetId; }
    public Set<ResourceLocation> getDimensions() { return dimensions; }
}
