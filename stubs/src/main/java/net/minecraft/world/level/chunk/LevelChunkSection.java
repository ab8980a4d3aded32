// Stand-in for Minecraft (a 16x16x16 block cube stored as a palette of states plus indices).
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();
    // Every state ever stored (index 0 = air); like the real palette it may keep states no longer present.
    private BlockState[] palette = {AIR};
    private int paletteSize = 1;
    @Nullable
    private short[] data; // null while the section is all air
    /**
     * Only non-air blocks are counted here. Minecraft's section also counts ticking blocks and
     * ticking fluids.
     */
    private int nonAir;

    private static int index(int x, int y, int z) { return (y & 15) << 8 | (z & 15) << 4 | (x & 15); }

    public BlockState m_62982_(int x, int y, int z) {
        return data == null ? AIR : palette[data[index(x, y, z)]];
    }

    /** Host: stores the state, returns the previous one. */
    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        if (data == null) {
            if (state.m_60795_()) return AIR;
            data = new short[4096];
        }
        int i = index(x, y, z), p = 0;
        while (p < paletteSize && palette[p] != state) p++;
        if (p == paletteSize) {
            if (p == palette.length) palette = Arrays.copyOf(palette, p * 2);
            palette[paletteSize++] = state;
        }
        BlockState old = palette[data[i]];
        data[i] = (short) p;
        nonAir += (state.m_60795_() ? 0 : 1) - (old.m_60795_() ? 0 : 1);
        return old;
    }

    public boolean m_188008_() { return nonAir == 0; }

    /** Whether some state of the palette matches (a cheap pre-check before scanning blocks). */
    public boolean m_63002_(Predicate<BlockState> test) {
        if (nonAir == 0) return test.test(AIR);
        for (int p = 0; p < paletteSize; p++) if (test.test(palette[p])) return true;
        return false;
    }
}
