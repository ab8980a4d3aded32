// Stand-in for Minecraft (vertical bounds of a level or chunk, in blocks and 16-block sections).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getHeight();

    int m_141937_();

    default int m_151558_() { return m_141937_() + getHeight(); }

    default int getSectionsCount() { return getHeight() >> 4; }

    /** Section index (0 = bottom) to section y. */
    default int m_151568_(int index) { return (m_141937_() >> 4) + index; }

    static LevelHeightAccessor create(int minY, int height) {
        return new LevelHeightAccessor() {
            public int getHeight() { return height; }
            public int m_141937_() { return minY; }
        };
    }
}
