// Stand-in for Minecraft (a generated chunk held by a level).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;

/**
 * Keeps only heights and position. Minecraft's LevelChunk also belongs to its Level and holds
 * block entities and ticks.
 */
public class LevelChunk extends ChunkAccess {
    public LevelChunk(LevelHeightAccessor heights, ChunkPos pos) { super(heights, pos); }
}
