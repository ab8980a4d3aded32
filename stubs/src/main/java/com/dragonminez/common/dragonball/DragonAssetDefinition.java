// Stand-in for DragonMineZ (visual assets of a dragon; data only).
package com.dragonminez.common.dragonball;

public record DragonAssetDefinition(String id, String variant, String model, String texture, String animation) {}
