// Stand-in for Minecraft (GUI drawing: records every blit and string, placed through the pose).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class GuiGraphics {
    /** A blit (text null) or a string (texture null); centerX/Y: middle of the drawn box on screen. */
    public record Call(ResourceLocation texture, String text, int x, int y, int u, int v, int w, int h,
            int color, boolean shadow, float centerX, float centerY) {}

    private final PoseStack pose = new PoseStack();
    private final List<Call> calls = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        add(texture, null, x, y, u, v, w, h, -1, false);
    }

    /** Returns the x after the text. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        int w = font.m_92852_(text);
        add(null, text.getString(), x, y, 0, 0, w, 9, color, shadow);
        return x + w;
    }

    private void add(ResourceLocation tex, String text, int x, int y, int u, int v, int w, int h, int color, boolean shadow) {
        Vector3f c = pose.last().transformPosition(x + w / 2f, y + h / 2f, 0, new Vector3f());
        calls.add(new Call(tex, text, x, y, u, v, w, h, color, shadow, c.x, c.y));
    }

    /** Host: what was drawn, in order. */
    public List<Call> calls() { return calls; }
}
