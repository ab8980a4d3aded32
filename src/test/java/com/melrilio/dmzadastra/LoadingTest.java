/*
 * Checks, in one test, what constructing the mod leaves behind. It covers registry entries for the
 * scorched generator, the seven super dragon ball blocks and items, the radar, the block entity
 * and the dragon entity with its attributes. It also checks creative-tab placement and the results
 * of common setup and load. Everything is read from static registries and definitions filled when
 * HostTest's static block loads the mod, so no ticks are run.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.stats.techniques.PredefinedTechniques;
import com.melrilio.dmzadastra.content.DmzAdAstraBlockEntities;
import com.melrilio.dmzadastra.content.DmzAdAstraEntities;
import com.melrilio.dmzadastra.content.SuperDragonBallBlock;
import com.melrilio.dmzadastra.worldgen.ScorchedChunkGenerator;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** J01: what the stand-in loader's construction of DmzAdAstra leaves behind. */
class LoadingTest extends HostTest {

    @Test
    void loaderRegistersEverything() {
        // assertSame demands that the very codec object is stored under dmzadastra:scorched, not
        // an equal copy.
        assertSame(ScorchedChunkGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(new ResourceLocation("dmzadastra:scorched")));
        for (int star = 1; star <= 7; star++) {
            ResourceLocation id = new ResourceLocation("dmzadastra", "super_dball" + star);
            // Ids run from super_dball1 to super_dball7, and each block and its item share one id.
            // The block's star count must equal the loop index.
            SuperDragonBallBlock block = (SuperDragonBallBlock) ForgeRegistries.BLOCKS.getValue(id);
            assertEquals(star, block.getBallType().getStars());
            assertNotNull(ForgeRegistries.ITEMS.getValue(id));
            // The single block entity type must accept the m_49966_ state of each of the seven
            // blocks.
            assertTrue(DmzAdAstraBlockEntities.SUPER_DRAGON_BALL.get().isValid(block.m_49966_()));
        }
        assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dmzadastra:super_dball_radar")));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("dmzadastra:super_dragon_ball")));
        // The dragon entity is looked up under the dragonminez namespace, not dmzadastra.
        assertSame(DmzAdAstraEntities.SUPER_SHENLONG, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("dragonminez:super_shenlong")));
        assertTrue(EntityAttributeCreationEvent.getAttributes().containsKey(DmzAdAstraEntities.SUPER_SHENLONG));

        List<ItemStack> tools = ModLoader.creativeTabContents().get(CreativeModeTabs.f_256869_);
        assertTrue(tools.stream().anyMatch(s -> s.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("dmzadastra:super_dball_radar"))));
        // Exactly seven items of the dmzadastra namespace are expected in the f_256776_ tab, the
        // same count as the balls checked above.
        assertEquals(7, ModLoader.creativeTabContents().get(CreativeModeTabs.f_256776_).stream()
                .filter(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_().equals("dmzadastra")).count());

        // Common setup and load complete: the "super" pack and the Planet Devastator technique.
        assertEquals(32, DragonBallDefinitions.getBallSet("super").getSummonRadius());
        assertEquals("super", DragonBallDefinitions.getRadar("super_radar").getBallSetId());
        // A dragon must be defined for the super set in the Mars dimension key built by dim.
        assertNotNull(DragonBallDefinitions.getDragonForSetAndDimension("super", dim("ad_astra:mars")));
        assertNotNull(PredefinedTechniques.REGISTRY.get("supernova_devastator"));
        assertTrue(DmzAdAstra.isAdAstraLoaded());
        // Both specs must be loaded, and each writes its toml into the temporary directory that
        // HostTest's static block assigns to ConfigLoader.configDir.
        assertTrue(DmzAdAstraConfig.SPEC.isLoaded() && DmzAdAstraCommonConfig.SPEC.isLoaded());
        assertTrue(Files.exists(ConfigLoader.configDir.resolve("dmzadastra-server.toml")));
        assertTrue(Files.exists(ConfigLoader.configDir.resolve("dmzadastra-common.toml")));
    }
}
