// Stand-in for Minecraft (draws the vanilla sky: binds the sun, then the moon phases).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixins;

public class LevelRenderer {
    private static final ResourceLocation SUN = new ResourceLocation("textures/environment/sun.png");
    private static final ResourceLocation MOON = new ResourceLocation("textures/environment/moon_phases.png");

    public LevelRenderer() {}

    /**
     * This only sets the shader, turns the pose and binds the sun and then the moon texture.
     * Minecraft's renderSky also draws the sky, sun, moon and stars.
     */
    public void renderSky(PoseStack pose, float partialTick) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        RenderSystem.setShader(GameRenderer::m_172817_);
        pose.m_85836_();
        // sun angle from the time of day (noon overhead)
        pose.m_252781_(new Quaternionf().rotationX((float) ((level.getDayTime() + partialTick) % 24000L / 24000.0 * 2 * Math.PI)));
        Mixins.redirect(LevelRenderer.class, "renderSky", "RenderSystem;setShaderTexture",
                () -> { RenderSystem.setShaderTexture(0, SUN); return null; }, 0, SUN);
        RenderSystem.setShaderTexture(0, MOON);
        pose.m_85849_();
    }
}
