// Stand-in for DragonMineZ (visual assets of a radar; data only).
package com.dragonminez.common.dragonball;

public record DragonRadarAssetDefinition(String id, String itemModel, String activeItemModel, String guiTexture,
                                         String dotTexture, String arrowTexture) {}
