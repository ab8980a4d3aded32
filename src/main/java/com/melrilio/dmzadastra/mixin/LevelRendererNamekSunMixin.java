/*
 * Wraps every RenderSystem.setShaderTexture call inside renderSky. Only the vanilla sun path is
 * checked, the client's current dimension decides the swap, and every other call passes through
 * unchanged to the same slot.
 */
package com.melrilio.dmzadastra.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Troca a textura do sol ({@code textures/environment/sun.png}) usada em renderSky pela dos sois
 * de Namek quando a dimensao atual e Namek ou Namek scorched; demais mundos seguem intactos.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererNamekSunMixin {

    @Unique private static final ResourceLocation dmzadastra$NAMEK_SUNS =
            new ResourceLocation("dmzadastra", "textures/environment/namek_suns.png");
    @Unique private static final ResourceLocation dmzadastra$NAMEK =
            new ResourceLocation("dragonminez", "namek");
    /**
     * Namek scorched lives in this mod's namespace, unlike Namek itself.
     */
    @Unique private static final ResourceLocation dmzadastra$NAMEK_SCORCHED =
            new ResourceLocation("dmzadastra", "namek_scorched");
    @Unique private static final String dmzadastra$SUN_PATH = "textures/environment/sun.png";

    @Redirect(method = "renderSky",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V"))
    private void dmzadastra$swapNamekSun(int slot, ResourceLocation texture) {
        // This matches on the path alone, so a sun.png under any namespace counts. A null texture
        // goes straight to the passthrough.
        if (texture != null && dmzadastra$SUN_PATH.equals(texture.m_135815_())) {
            Minecraft mc = Minecraft.m_91087_();
            // With no client level loaded there is no dimension to test, so the original texture
            // is used.
            if (mc.f_91073_ != null) {
                ResourceLocation dim = mc.f_91073_.m_46472_().m_135782_();
                if (dmzadastra$NAMEK.equals(dim) || dmzadastra$NAMEK_SCORCHED.equals(dim)) {
                    RenderSystem.setShaderTexture(slot, dmzadastra$NAMEK_SUNS);
                    // Returning here keeps the original sun texture from being bound over the
                    // Namek one.
                    return;
                }
            }
        }
        // Because the redirect replaces the call, this line must stay for all non-Namek cases, or
        // no texture would be set for them.
        RenderSystem.setShaderTexture(slot, texture);
    }
}
