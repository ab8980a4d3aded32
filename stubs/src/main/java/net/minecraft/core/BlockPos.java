// Stand-in for Minecraft (block position with the vector maths the mod calls).
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** offset: a new immutable position. */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** immutable. */
    public BlockPos m_7949_() { return this; }

    public BlockPos relative(Direction d) { return m_7918_(d.getStepX(), d.getStepY(), d.getStepZ()); }

    public BlockPos above() { return m_7918_(0, 1, 0); }

    public BlockPos below() { return m_7918_(0, -1, 0); }

    /** containing: the block holding a point. */
    public static BlockPos m_274446_(Position p) { return m_274561_(p.x(), p.y(), p.z()); }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** asLong: x in 26 high bits, z in the next 26, y in the low 12. */
    public long m_121878_() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (long) y & 0xFFF;
    }

    /** of(long): inverse of asLong. */
    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** betweenClosed: every position in the box; each iterator hands back ONE reused mutable position. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private int cx = x0, cy = y0, cz = z0;

            @Override public boolean hasNext() { return cz <= z1; }

            @Override public BlockPos next() {
                if (!hasNext()) throw new NoSuchElementException();
                cursor.m_122178_(cx, cy, cz);
                if (++cx > x1) {
                    cx = x0;
                    if (++cy > y1) {
                        cy = y0;
                        cz++;
                    }
                }
                return cursor;
            }
        };
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        /** set. */
        public MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
