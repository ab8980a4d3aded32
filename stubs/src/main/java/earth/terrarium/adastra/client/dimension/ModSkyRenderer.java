// Stand-in for Ad Astra (draws the sky bodies listed for the client level's dimension in assets/<ns>/sky/<path>.json).
package earth.terrarium.adastra.client.dimension;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ModSkyRenderer {
    private final List<ResourceLocation> drawn = new ArrayList<>();

    /** Host: draws the sky of Minecraft's client level; returns the textures drawn. */
    public List<ResourceLocation> render(PoseStack pose) {
        drawn.clear();
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return drawn;
        ResourceLocation dim = level.m_46472_().m_135782_();
        String file = "/assets/" + dim.m_135827_() + "/sky/" + dim.m_135815_() + ".json";
        JsonObject sky;
        // The sky file is read from the classpath on every render call, unlike the real mod, which
        // loads its sky renderers from resources on reload.
        try (InputStream in = ModSkyRenderer.class.getResourceAsStream(file)) {
            if (in == null) return drawn;
            sky = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        RenderSystem.setShader(GameRenderer::m_172817_);
        BufferBuilder buffer = new BufferBuilder();
        for (JsonElement e : sky.getAsJsonArray("bodies")) {
            JsonObject body = e.getAsJsonObject();
            float angle = (float) Math.toRadians(body.get("angle").getAsFloat());
            Vec3 skyPos = new Vec3(0, 100 * Math.cos(angle), 100 * Math.sin(angle));
            pose.m_85836_();
            pose.m_252781_(new Quaternionf().rotationX(angle));
            renderSkyRenderable(buffer, pose, Vec3.ZERO, skyPos, body.get("size").getAsFloat(),
                    new ResourceLocation(body.get("texture").getAsString()), true);
            pose.m_85849_();
        }
        return drawn;
    }

    private void renderSkyRenderable(BufferBuilder buffer, PoseStack pose, Vec3 color, Vec3 skyPos, float size,
            ResourceLocation texture, boolean depth) {
        CallbackInfo ci = new CallbackInfo("renderSkyRenderable", true);
        Mixins.inject(ModSkyRenderer.class, "renderSkyRenderable", "HEAD", ci, buffer, pose, color, skyPos, size, texture, depth);
        if (ci.isCancelled()) return;
        ResourceLocation bound = Mixins.modifyArg(ModSkyRenderer.class, "renderSkyRenderable", "RenderSystem;setShaderTexture", 1, texture);
        RenderSystem.setShaderTexture(0, bound);
        Matrix4f m = pose.last();
        // a square of the body's size, 100 blocks up in the rotated frame
        buffer.vertex(m, -size, 100, -size).vertex(m, size, 100, -size).vertex(m, size, 100, size).vertex(m, -size, 100, size);
        // In this stub, textures are only recorded for the host and the queued vertices are never
        // finished or uploaded, whereas the real renderer submits each quad with a draw call.
        drawn.add(bound);
    }
}
