/*
 * Client-side checks on the HostTest harness: which sky textures each dimension binds, how planets
 * marked destroyed or scorched on the client change what the Ad Astra sky renderer draws, and
 * which renderers are registered for the super dragon ball block entity and the Super Shenlong
 * entity. The show helper swaps the client's current level and clears the recorded bound textures,
 * so each sky assertion reads only what that one render bound. Client sets and the client level
 * are reset before the final assertion in skies, so a failure there leaves no state for later
 * tests.
 */
package com.melrilio.dmzadastra;

import static org.junit.jupiter.api.Assertions.*;

import com.dragonminez.client.init.entities.renderer.DragonDBRenderer;
import com.melrilio.dmzadastra.client.SuperDragonBallRenderer;
import com.melrilio.dmzadastra.content.DmzAdAstraBlockEntities;
import com.melrilio.dmzadastra.content.DmzAdAstraEntities;
import com.melrilio.dmzadastra.content.SuperDragonBallBlockEntity;
import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.ScorchedPlanets;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import earth.terrarium.adastra.client.dimension.ModSkyRenderer;

import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class ClientTest extends HostTest {

    // Builds a fresh ClientLevel for the named dimension with a "Viewer" LocalPlayer and installs
    // both on the client; clearing boundTextures afterwards matters because skies reads index 0,
    // which would otherwise hold a texture left from an earlier render.
    void show(String dim) {
        ClientLevel l = new ClientLevel(dim(dim));
        Minecraft.m_91087_().setLevel(l, new LocalPlayer(l, "Viewer"));
        RenderSystem.boundTextures().clear();
    }

    /** J30: warm fog in the mirror; Namek's suns in Namek and its mirror only; Ad Astra bodies hidden or burnt. */
    @Test
    void skies() {
        // The scorched dimension's special effects are looked up by id, and the vector they return
        // must have strictly decreasing components in the order compared.
        Vec3 fog = RegisterDimensionSpecialEffectsEvent.effects().get(new ResourceLocation("dmzadastra:scorched")).m_5927_(Vec3.ZERO, 1f);
        assertTrue(fog.f_82479_ > fog.f_82480_ && fog.f_82480_ > fog.f_82481_);
        // The expected texture is chosen by suffix: only "minecraft:overworld" ends in "world" and
        // expects the vanilla sun, while Namek and its scorched mirror both expect the namek_suns
        // texture.
        for (String d : List.of("dragonminez:namek", "dmzadastra:namek_scorched", "minecraft:overworld")) {
            show(d);
            new LevelRenderer().renderSky(new PoseStack(), 0);
            assertEquals(d.endsWith("world") ? "minecraft:textures/environment/sun.png" : "dmzadastra:textures/environment/namek_suns.png",
                    RenderSystem.boundTextures().get(0).toString());
        }
        // The Moon is marked destroyed and the overworld scorched before viewing Earth orbit, so
        // the expected draw list holds the sun and the scorched Earth texture and has no Moon
        // entry.
        DestroyedPlanets.setClient(Set.of(new ResourceLocation("ad_astra:moon")), false);
        ScorchedPlanets.setClient(Set.of(new ResourceLocation("minecraft:overworld")));
        show("ad_astra:earth_orbit");
        List<ResourceLocation> drawn = new ModSkyRenderer().render(new PoseStack());
        // The client sets are emptied and the level unset before asserting, so a failing
        // comparison does not leak state.
        DestroyedPlanets.setClient(Set.of(), false);
        ScorchedPlanets.setClient(Set.of());
        Minecraft.m_91087_().setLevel(null, null);
        assertEquals(List.of(new ResourceLocation("ad_astra:textures/environment/sun.png"),
                new ResourceLocation("dmzadastra:textures/environment/earth_scorched.png")), drawn);
    }

    /** J31: the ball renderer draws DMZ's texture for the block's star count; the Super Shenlong gets DMZ's dragon renderer. */
    @Test
    void renderers() {
        // The provider registered for the super dragon ball type is built with an empty context
        // and must produce the GeckoLib-based SuperDragonBallRenderer.
        BlockEntityRenderer r = RegisterRenderers.blockEntityRenderers().get(DmzAdAstraBlockEntities.SUPER_DRAGON_BALL.get())
                .create(new BlockEntityRendererProvider.Context());
        assertInstanceOf(SuperDragonBallRenderer.class, r);
        // Rendering a block entity whose state comes from super_dball5 must bind DMZ's dballblock5
        // texture to shader slot 0, showing that the texture follows the star number of the block.
        r.render(new SuperDragonBallBlockEntity(new BlockPos(0, 70, 0),
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation("dmzadastra:super_dball5")).m_49966_()), new PoseStack());
        assertEquals(new ResourceLocation("dragonminez:textures/block/custom/dballblock5.png"), RenderSystem.getShaderTexture(0));
        assertInstanceOf(DragonDBRenderer.class, RegisterRenderers.entityRenderers().get(DmzAdAstraEntities.SUPER_SHENLONG)
                .create(new EntityRendererProvider.Context()));
    }
}
