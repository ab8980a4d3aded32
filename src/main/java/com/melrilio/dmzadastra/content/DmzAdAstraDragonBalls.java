package com.melrilio.dmzadastra.content;

import com.melrilio.dmzadastra.DmzAdAstra;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Registers the "super" dragon-ball pack: the seven Super Dragon Balls, the Super Dragon Ball Radar
 * and the Super Shenlong dragon, along with their visual assets.
 */
public final class DmzAdAstraDragonBalls {
    /** Dimensions the super balls scatter on and the radar and dragon work in. */
    private static final String[] SURFACE_DIMENSIONS = {
            "minecraft:overworld",
            "ad_astra:moon",
            "ad_astra:mars",
            "ad_astra:venus",
            "ad_astra:mercury",
            "ad_astra:glacio",
            "dragonminez:namek",
    };
    /**
     * Passed to the ball set as its spawn range supplier.
     */
    private static final int SPAWN_RANGE = 2500;
    /**
     * Half-width of the cube counted around the nearest ball when checking a summon. The dbcheck
     * command reads it through getSummonRadius.
     */
    private static final int SUMMON_RADIUS = 32;

    /**
     * Guarded by the synchronized bootstrap, so registration happens at most once.
     */
    private static boolean done;

    private DmzAdAstraDragonBalls() {
    }

    /** Registers the ball-set asset, ball-set, radar and dragon. Idempotent. */
    public static synchronized void bootstrap() {
        // Repeated calls return here, so registering twice is a no-op.
        if (done) return;
        done = true;

        // Ball-set visual asset, reusing the DragonMineZ dragon-ball models and textures.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapBallSetAsset(new com.dragonminez.common.dragonball.DragonBallSetAssetDefinition(
                "super_ballset",
                "dragonminez:block/custom/dballblock",
                "dragonminez:item/dball%d",
                "dragonminez:geo/block/dball.geo.json",
                "dragonminez:animations/block/dball.animation.json",
                "dragonminez:textures/block/custom/dballblock",
                null, null));

        // Radar asset, reusing the DragonMineZ radar item and GUI textures.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapRadarAsset(new com.dragonminez.common.dragonball.DragonRadarAssetDefinition(
                "super_radar",
                "dragonminez:item/dball_radar",
                "dragonminez:item/dball_radar",
                "dragonminez:textures/gui/radar.png",
                "dragonminez:textures/gui/radar_dot.png",
                null));

        // Each consumer gets its own freshly built set from dimensionSet, so none of them share a
        // mutable instance.
        Set<ResourceLocation> surfaces = dimensionSet();

        // Ball set, one block name per star.
        Map<Integer, String> blockNames = new LinkedHashMap<>();
        // Stars run from 1 to 7. The LinkedHashMap keeps the order by star.
        for (int star = 1; star <= 7; star++) {
            blockNames.put(star, DmzAdAstraBlocks.blockName(star));
        }
        com.dragonminez.common.dragonball.DragonBallSetDefinition superSet =
                new com.dragonminez.common.dragonball.DragonBallSetDefinition("super", surfaces,
                        () -> 1, () -> SPAWN_RANGE, SUMMON_RADIUS, blockNames,
                        "super_ballset", "Super Dragon Ball");
        // Blocks are linked only after the set is registered. setRegisteredBlock is called on the
        // same set object, so the registered set receives them.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapBallSet(superSet);
        // Link each star to its registered block.
        for (int star = 1; star <= 7; star++) {
            superSet.setRegisteredBlock(star, DmzAdAstraBlocks.forStar(star));
        }

        // Super Dragon Ball Radar, using its own registered asset.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapRadar(new com.dragonminez.common.dragonball.DragonRadarDefinition(
                "super_radar",
                "super_dball_radar",
                dimensionSet(),
                "super",
                "item.dmzadastra.super_dball_radar.tooltip",
                new int[]{150, 300, 600},
                null,
                "super_radar",
                "Super Dragon Ball Radar"));

        // Super Shenlong visual asset: porunga's model and animations with its own texture.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapDragonAsset(new com.dragonminez.common.dragonball.DragonAssetDefinition(
                "super_shenlong",
                "default",
                "dragonminez:geo/entity/dragon/porunga.geo.json",
                "dmzadastra:textures/entity/dragon/super_shenlong.png",
                "dragonminez:animations/entity/dragon/porunga.animation.json"));
        // Super Shenlong dragon, based on porunga.
        com.dragonminez.common.dragonball.DragonBallDefinitions.registerBootstrapDragon(new com.dragonminez.common.dragonball.DragonDefinition(
                "super_shenlong",
                "porunga",
                4.0f,
                20.0f,
                dimensionSet(),
                "super",
                "super_shenlong",
                1,
                "super_shenlong"
        ));

        DmzAdAstra.LOGGER.info("[dmzadastra] Registered 'super' dragon-ball pack (7 Super Dragon Balls + radar + Super Shenlong).");
    }

    /**
     * The surfaces super balls scatter on: the overworld, the Ad Astra moon, mars, venus, mercury and
     * glacio, and dragonminez:namek.
     */
    public static Set<ResourceLocation> surfaceDimensions() {
        // This returns a new copy on each call, so callers can change it without affecting the
        // pack.
        return dimensionSet();
    }

    private static Set<ResourceLocation> dimensionSet() {
        // A LinkedHashSet keeps the declared order, so scatter reports dimensions in the order
        // they are listed.
        LinkedHashSet<ResourceLocation> set = new LinkedHashSet<>();
        for (String dim : SURFACE_DIMENSIONS) set.add(new ResourceLocation(dim));
        return set;
    }
}
