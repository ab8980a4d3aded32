// Stand-in for Minecraft (render state: shader, colour and bound textures, with a history of binds).
package com.mojang.blaze3d.systems;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[12];
    private static final List<ResourceLocation> BOUND = new CopyOnWriteArrayList<>();
    private static final float[] COLOR = {1, 1, 1, 1};
    private static ShaderInstance shader;

    private RenderSystem() {}

    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    public static void setShaderColor(float r, float g, float b, float a) {
        COLOR[0] = r; COLOR[1] = g; COLOR[2] = b; COLOR[3] = a;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        TEXTURES[slot] = texture;
        BOUND.add(texture);
    }
    /**
     * Minecraft returns the slot's GL texture id; this returns the location set.
     */
    public static ResourceLocation getShaderTexture(int slot) { return TEXTURES[slot]; }

    /** Host: every texture bound so far, in order; clear it between checks. */
    public static List<ResourceLocation> boundTextures() { return BOUND; }
}
