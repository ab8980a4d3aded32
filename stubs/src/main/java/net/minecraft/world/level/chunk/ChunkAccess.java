// Stand-in for Minecraft (a 16-wide column of block sections with heightmap queries).
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class ChunkAccess implements LevelHeightAccessor {
    private final ChunkPos pos;
    private final int minY, height;
    private final LevelChunkSection[] sections;

    protected ChunkAccess(LevelHeightAccessor heights, ChunkPos pos) {
        this.pos = pos;
        this.minY = heights.m_141937_();
        this.height = heights.getHeight();
        this.sections = new LevelChunkSection[getSectionsCount()];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection();
    }

    public ChunkPos m_7697_() { return pos; }

    public LevelChunkSection[] m_7103_() { return sections; }

    @Override
    public int getHeight() { return height; }

    @Override
    public int m_141937_() { return minY; }

    /** Any x/z (only the low 4 bits count); outside the height range gives air. */
    public BlockState m_8055_(BlockPos p) {
        int y = p.m_123342_() - minY;
        if (y < 0 || y >= height) return Blocks.f_50016_.m_49966_();
        return sections[y >> 4].m_62982_(p.m_123341_(), y, p.m_123343_());
    }

    /** Returns the previous state (null when the position is outside the height range). */
    public BlockState m_6978_(BlockPos p, BlockState state, boolean moved) {
        int y = p.m_123342_() - minY;
        if (y < 0 || y >= height) return null;
        return sections[y >> 4].setBlockState(p.m_123341_(), y, p.m_123343_(), state);
    }

    /** y of the highest block matching the heightmap type, plus one (min y when none). */
    public int m_5885_(Heightmap.Types type, int x, int z) {
        // Scans the sections on every call; Minecraft reads a stored heightmap.
        for (int s = sections.length - 1; s >= 0; s--) {
            if (sections[s].m_188008_()) continue;
            for (int y = 15; y >= 0; y--) {
                if (type.isOpaque().test(sections[s].m_62982_(x, y, z))) return minY + (s << 4) + y + 1;
            }
        }
        return minY;
    }
}
