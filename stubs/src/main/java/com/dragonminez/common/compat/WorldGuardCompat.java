// Stand-in for DragonMineZ (WorldGuard region gravity; regions here are whole dimensions set by the host).
package com.dragonminez.common.compat;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class WorldGuardCompat {
    private static final Map<ResourceKey<Level>, Double> GRAVITY = new HashMap<>();

    private WorldGuardCompat() {}

    /** Region gravity at this spot; 1.0 (normal) where no region sets one. */
    public static double getGravity(Level level, BlockPos pos, Entity entity) {
        return GRAVITY.getOrDefault(level.m_46472_(), 1.0);
    }

    /** Host: set (or with null clear) the region gravity of a whole dimension. */
    public static void setGravity(ResourceKey<Level> dimension, Double gravity) {
        if (gravity == null) GRAVITY.remove(dimension); else GRAVITY.put(dimension, gravity);
    }
}
