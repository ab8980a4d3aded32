// Stand-in for DragonMineZ (a dragon-ball set: dimensions, stars, spawn range, summon radius, star blocks).
package com.dragonminez.common.dragonball;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class DragonBallSetDefinition {
    private final String id, assetId, displayName;
    private final Set<ResourceLocation> dimensions;
    private final IntSupplier ballsPerStar, spawnRange;
    private final int summonRadius;
    private final Map<Integer, String> blockNames;
    private final Map<Integer, Supplier<Block>> blocks = new HashMap<>();

    public DragonBallSetDefinition(String id, Set<ResourceLocation> dimensions, IntSupplier ballsPerStar, IntSupplier spawnRange,
                                   int summonRadius, Map<Integer, String> blockNames, String assetId, String displayName) {
        this.id = id; this.dimensions = dimensions; this.ballsPerStar = ballsPerStar; this.spawnRange = spawnRange;
        this.summonRadius = summonRadius; this.blockNames = blockNames; this.assetId = assetId; this.displayName = displayName;
    }

    public String getId() { return id; }
    public Set<ResourceLocation> getDimensions() { return dimensions; }
    public Set<Integer> getStars() { return blockNames.keySet(); }
    public int getBallsPerStar() { return ballsPerStar.getAsInt(); }
    public int getSpawnRange() { return spawnRange.getAsInt(); }
    public int getSummonRadius() { return summonRadius; }
    public void setRegisteredBlock(int star, Supplier<Block> block) { blocks.put(star, block); }

    /** The star's block, or null while it is unset or not yet registered. */
    public Block getBlock(int star) {
        Supplier<Block> s = blocks.get(star);
        try { return s == null ? null : s.get(); } catch (RuntimeException notRegistered) { return null; }
    }
}
