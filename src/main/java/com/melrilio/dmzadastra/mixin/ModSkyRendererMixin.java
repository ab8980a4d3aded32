/*
 * Two hooks on renderSkyRenderable share the same parsing. A texture under textures/environment/
 * ending in .png yields a body name, which is checked together with the texture's namespace
 * against client-side destroyed and scorched state. The head hook cancels the whole draw for a
 * destroyed body, while the argument hook only replaces the texture given to setShaderTexture, so
 * the geometry is drawn as usual.
 */
package com.melrilio.dmzadastra.mixin;

import com.melrilio.dmzadastra.state.DestroyedPlanets;
import com.melrilio.dmzadastra.state.ScorchedPlanets;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mascaras nos corpos celestes do ModSkyRenderer (Ad Astra). O nome do corpo vem da propria textura
 * renderizada (textures/environment/X.png):
 * - DESTRUIDO: o corpo nao e desenhado.
 * - SCORCHED: so a textura e trocada por dmzadastra:textures/environment/X_scorched.png.
 */
@Mixin(targets = "earth.terrarium.adastra.client.dimension.ModSkyRenderer", remap = false)
public class ModSkyRendererMixin {

    private static final String PREFIX = "textures/environment/";

    @Inject(method = "renderSkyRenderable", at = @At("HEAD"), remap = false, cancellable = true)
    private void dmzadastra$hideDestroyedBody(BufferBuilder bufferBuilder, PoseStack stack, Vec3 unkn,
            Vec3 skyPos, float size, ResourceLocation texture, boolean depth, CallbackInfo ci) {
        // With no client level or no texture, the body is drawn as normal.
        if (Minecraft.m_91087_().f_91073_ == null || texture == null) return;
        String path = texture.m_135815_();
        if (!path.startsWith(PREFIX) || !path.endsWith(".png")) return;
        // Example: textures/environment/mars.png gives body mars, which is checked with the
        // texture's namespace.
        String body = path.substring(PREFIX.length(), path.length() - ".png".length()); // "earth_day"
        if (DestroyedPlanets.isBodyDestroyedClient(texture.m_135827_(), body)) ci.cancel();
    }

    /**
     * index = 1 targets the ResourceLocation argument; the slot at index 0 is kept.
     */
    @ModifyArg(method = "renderSkyRenderable",
           at = @At(value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V"),
           index = 1, remap = false)
    private ResourceLocation dmzadastra$scorchBody(ResourceLocation texture) {
        // Unlike the head hook, this one does not check for a loaded client level. Paths outside
        // the prefix or not ending in .png are returned untouched.
        if (texture == null) return texture;
        String path = texture.m_135815_();
        if (!path.startsWith(PREFIX) || !path.endsWith(".png")) return texture;
        String body = path.substring(PREFIX.length(), path.length() - ".png".length());
        // The replacement always uses the dmzadastra namespace, so mars becomes
        // dmzadastra:textures/environment/mars_scorched.png whatever the original namespace was.
        if (ScorchedPlanets.isBodyScorchedClient(texture.m_135827_(), body))
            return new ResourceLocation("dmzadastra", PREFIX + body + "_scorched.png");
        return texture;
    }
}
