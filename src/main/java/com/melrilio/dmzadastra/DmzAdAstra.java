package com.melrilio.dmzadastra;

import com.melrilio.dmzadastra.content.DmzAdAstraBlockEntities;
import com.melrilio.dmzadastra.content.DmzAdAstraBlocks;
import com.melrilio.dmzadastra.content.DmzAdAstraDragonBalls;
import com.melrilio.dmzadastra.content.DmzAdAstraItems;
import com.melrilio.dmzadastra.net.DmzAdAstraNet;
import com.melrilio.dmzadastra.skill.PlanetDevastatorSkill;
import com.melrilio.dmzadastra.survival.AdAstraSurvivalCompat;
import com.melrilio.dmzadastra.worldgen.ModChunkGenerators;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * DMZ-to-Ad-Astra bridge mod. Depends softly on DMZ (DragonMinez) and Ad Astra.
 *
 * <p>Features:
 * <ul>
 *   <li>Gravity training on high-gravity Ad Astra planets.</li>
 *   <li>Saiyan flight / space pod as a free rocket replacement (no tier checks).</li>
 *   <li>Survival modifiers for races that canonically survive the vacuum of space
 *       (no oxygen need, no cold, no extreme-heat damage).</li>
 * </ul>
 */
@Mod(DmzAdAstra.MODID)
public final class DmzAdAstra {
    public static final String MODID = "dmzadastra";
    public static final Logger LOGGER = LogUtils.getLogger();

    private static boolean adAstraLoaded;
    /** DMZ Plus present — drives the space/orbit compatibility integration. */
    private static boolean dmzPlusLoaded;

    public DmzAdAstra() {
        // The SERVER spec is loaded only when a world loads, while the COMMON spec is loaded
        // earlier; getters for each must handle reads made before their spec is loaded.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, DmzAdAstraConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DmzAdAstraCommonConfig.SPEC);
        DmzAdAstraNet.register();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Chunk generators, blocks, block entities and items all go onto the mod event bus before
        // it fires registry events.
        ModChunkGenerators.register(modBus);
        // Custom blocks, block entities and items.
        DmzAdAstraBlocks.register(modBus);
        DmzAdAstraBlockEntities.register(modBus);
        DmzAdAstraItems.register(modBus);
        // Dragon ball bootstrap is queued onto the main thread during common setup.
        modBus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(DmzAdAstraDragonBalls::bootstrap));
        // Register Planet Devastator once every mod has finished loading.
        modBus.addListener((FMLLoadCompleteEvent e) -> PlanetDevastatorSkill.registerTechnique());

        // Both mod flags are set once here, during construction, and are never changed afterwards;
        // the static getters read false if they are called before this constructor runs.
        dmzPlusLoaded = ModList.get().isLoaded("dmzplus");
        if (dmzPlusLoaded) {
            LOGGER.info("[dmzadastra] DMZ Plus detected - compat active (see the [compat] config).");
        }

        adAstraLoaded = ModList.get().isLoaded("ad_astra");
        if (adAstraLoaded) {
            // Ad Astra's survival hooks are registered only when that mod is present, so nothing
            // touches its event API when it is absent.
            AdAstraSurvivalCompat.register();
            LOGGER.info("[dmzadastra] Ad Astra detected - gravity training and space survival active.");
        } else {
            LOGGER.info("[dmzadastra] Ad Astra not present - bridge stays inert.");
        }
    }

    public static boolean isAdAstraLoaded() {
        return adAstraLoaded;
    }

    /** @return true when DMZ Plus is loaded (and so its own space module may be active). */
    public static boolean isDmzPlusLoaded() {
        return dmzPlusLoaded;
    }
}
