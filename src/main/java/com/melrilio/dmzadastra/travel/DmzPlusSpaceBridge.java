package com.melrilio.dmzadastra.travel;

import java.lang.reflect.Method;

/**
 * Reflective bridge to dmzplus's {@code SpaceConfig.ascendY()}, so the ascent height
 * here follows dmzplus's own setting. Returns {@code fallback} whenever dmzplus isn't
 * present or the call fails.
 */
public final class DmzPlusSpaceBridge {

    private static boolean init;
    private static Method ascendYMethod;

    private DmzPlusSpaceBridge() {}

    public static int ascendY(int fallback) {
        // Looked up once; a missing class or method is cached as null, so later calls go straight
        // to the fallback.
        if (!init) {
            init = true;
            try {
                Class<?> spaceConfig = Class.forName("com.kiziro.dmzplus.space.config.SpaceConfig");
                ascendYMethod = spaceConfig.getMethod("ascendY");
            } catch (Throwable ignored) {
                ascendYMethod = null;
            }
        }
        if (ascendYMethod == null) return fallback;
        try {
            // The cast unboxes the result; a null or non-integer return throws and falls back.
            return (int) ascendYMethod.invoke(null);
        } catch (Throwable t) {
            return fallback;
        }
    }
}
