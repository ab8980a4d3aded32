// Stand-in for DragonMineZ (registry of dragon-ball sets, radars, dragons and their assets).
package com.dragonminez.common.dragonball;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class DragonBallDefinitions {
    private static final Map<String, DragonBallSetAssetDefinition> BALL_SET_ASSETS = new LinkedHashMap<>();
    private static final Map<String, DragonRadarAssetDefinition> RADAR_ASSETS = new LinkedHashMap<>();
    private static final Map<String, DragonBallSetDefinition> BALL_SETS = new LinkedHashMap<>();
    private static final Map<String, DragonRadarDefinition> RADARS = new LinkedHashMap<>();
    private static final Map<String, DragonAssetDefinition> DRAGON_ASSETS = new LinkedHashMap<>();
    private static final Map<String, DragonDefinition> DRAGONS = new LinkedHashMap<>();

    private DragonBallDefinitions() {}

    public static void registerBootstrapBallSetAsset(DragonBallSetAssetDefinition d) { BALL_SET_ASSETS.put(d.id(), d); }
    public static void registerBootstrapRadarAsset(DragonRadarAssetDefinition d) { RADAR_ASSETS.put(d.id(), d); }
    public static void registerBootstrapBallSet(DragonBallSetDefinition d) { BALL_SETS.put(d.getId(), d); }
    public static void registerBootstrapRadar(DragonRadarDefinition d) { RADARS.put(d.getId(), d); }
    public static void registerBootstrapDragonAsset(DragonAssetDefinition d) { DRAGON_ASSETS.put(d.id(), d); }
    public static void registerBootstrapDragon(DragonDefinition d) { DRAGONS.put(d.getId(), d); }

    public static DragonBallSetDefinition getBallSet(String id) { return BALL_SETS.get(id); }
    public static DragonRadarDefinition getRadar(String id) { return RADARS.get(id); }
    public static DragonRadarAssetDefinition getRadarAsset(String id) { return id == null ? null : RADAR_ASSETS.get(id); }
    public static DragonDefinition getDragon(String id) { return id == null ? null : DRAGONS.get(id); }
    public static DragonAssetDefinition getDragonAsset(String id) { return id == null ? null : DRAGON_ASSETS.get(id); }

    /** The dragon of this ball set that may be summoned in this dimension, or null. */
    public static DragonDefinition getDragonForSetAndDimension(String setId, ResourceKey<Level> dim) {
        for (DragonDefinition d : DRAGONS.values())
            if (d.getBallSetId().equals(setId) && d.getDimensions().contains(dim.m_135782_())) return d;
        return null;
    }

    /** The set one of whose registered star blocks is this block, or null. */
    public static DragonBallSetDefinition getBallSetForBlock(Block block) {
        for (DragonBallSetDefinition s : BALL_SETS.values())
            for (int star : s.getStars()) if (block != null && s.getBlock(star) == block) return s;
        return null;
    }
}
