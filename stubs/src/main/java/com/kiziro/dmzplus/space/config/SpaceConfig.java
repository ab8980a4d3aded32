// Stand-in for DMZ Plus (its space config: the height at which flight leaves for its orbits).
package com.kiziro.dmzplus.space.config;

public final class SpaceConfig {
    private static volatile int ascendY = 1200;
    private SpaceConfig() {}

    public static int ascendY() { return ascendY; }

}
