// Stand-in for Minecraft (random number source).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextFloat in [0, 1). */
    float m_188501_();

    int nextInt(int bound);

    double nextDouble();

    boolean nextBoolean();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public float m_188501_() { return r.nextFloat(); }

            @Override public int nextInt(int bound) { return r.nextInt(bound); }

            @Override public double nextDouble() { return r.nextDouble(); }

            @Override public boolean nextBoolean() { return r.nextBoolean(); }
        };
    }
}
