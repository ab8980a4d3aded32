// Stand-in for DragonMineZ (visual assets of a ball set; data only).
package com.dragonminez.common.dragonball;

public record DragonBallSetAssetDefinition(String id, String blockModel, String itemModelPattern, String geoModel,
                                           String animation, String texturePrefix, String glowTexture, String sound) {}
