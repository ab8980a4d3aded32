/*
 * Draws a radar panel in a bottom corner of the HUD while the local player holds a radar whose
 * definition names the super ball set. onRenderOverlay picks the hand and corner, reads the
 * positions cached by SuperRadarClient and the range stored on the stack. renderRadar then draws
 * the panel, a dot for each ball in range and an edge arrow for each ball beyond it, plus the
 * distance to the nearest ball once the quest is done.
 */
package com.melrilio.dmzadastra.client;

import com.dragonminez.common.dragonball.DragonRadarDefinition;
import com.dragonminez.common.init.item.DragonRadarItem;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

/**
 * Overlay del <b>super radar</b>: se dibuja junto al overlay vanilla {@code hotbar} cuando el
 * jugador lleva en una mano un radar DBM del conjunto {@code "super"}. Muestra puntos para las bolas
 * dentro del alcance y flechas para las que quedan fuera.
 *
 * <p>Las posiciones vienen de {@link SuperRadarClient}. La distancia a la bola más cercana solo se
 * muestra tras completar la quest {@code bulma_proximity_hud}.
 */
@Mod.EventBusSubscriber(modid = "dmzadastra", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SuperRadarOverlay {

    private static final ResourceLocation RADAR_TEXTURE = new ResourceLocation("dragonminez", "textures/gui/radar.png");
    private SuperRadarOverlay() { }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        // Pre fires once per overlay layer, so this filter draws the radar once per frame, during
        // the hotbar pass.
        if (!event.getOverlay().id().m_135815_().equals("hotbar")) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91104_()) return;
        if (mc.f_91074_ == null) return;

        LocalPlayer player = mc.f_91074_;

        // Buscar el super radar en ambas manos, priorizando la mano derecha.
        ItemStack itemInHand = player.m_21205_();
        // The main hand is tried first. isRight only becomes false when the main-hand stack is not
        // a radar at all, and that moves the panel to the left edge.
        boolean isRight = true;
        DragonRadarDefinition radarDef = definitionOf(itemInHand);

        if (radarDef == null) {
            itemInHand = player.m_21206_();
            radarDef = definitionOf(itemInHand);
            isRight = false;
        }

        if (radarDef == null || !"super".equals(radarDef.getBallSetId())) {
            return;
        }

        // Últimas posiciones recibidas.
        List<BlockPos> targets = SuperRadarClient.get();

        int radarHeight = 140;
        int radarX;
        // Both corners sit 10 pixels in from the screen edges, and the 140 offset is used on both
        // axes.
        int radarY = mc.m_91268_().m_85446_() - radarHeight - 10;
        if (isRight) {
            radarX = mc.m_91268_().m_85445_() - radarHeight - 10;
        } else {
            radarX = 10;
        }

        int range = radarRange(itemInHand);
        boolean showExactDistance = DragonRadarItem.hasCompletedQuest(player, "bulma_proximity_hud");

        renderRadar(event.getGuiGraphics(), player, targets, range, radarX, radarY, showExactDistance);
    }

    /** Definición del radar DBM desde el propio stack, o {@code null} si no es radar. */
    @Nullable
    private static DragonRadarDefinition definitionOf(ItemStack stack) {
        return stack.m_41720_() instanceof DragonRadarItem radar ? radar.getDefinition() : null;
    }

    private static int radarRange(ItemStack stack) {
        // A stored range of 0 falls back to 150 blocks, so a stack without a saved range still
        // gets a usable radius.
        int savedRadarRange = stack.m_41784_().m_128451_("RadarRange");
        return savedRadarRange == 0 ? 150 : savedRadarRange;
    }

    private static void renderRadar(GuiGraphics gui, Player player, List<BlockPos> targets, int range, int x, int y, boolean showExactDistance) {
        int maxWidth = 121;
        int maxHeight = 146;

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        RenderSystem.setShaderTexture(0, RADAR_TEXTURE);

        gui.m_280218_(RADAR_TEXTURE, x, y, 0, 0, maxWidth, maxHeight);

        // This is the dial's center inside the texture, and every dot and arrow is placed relative
        // to it.
        int centerX = x + 61;
        int centerY = y + 87;

        // MAX_VALUE marks that no target was seen, so an empty list draws no distance text.
        double nearestDistance = Double.MAX_VALUE;
        for (BlockPos targetPos : targets) {
            double dx = targetPos.m_123341_() - player.m_20185_();
            double dz = targetPos.m_123343_() - player.m_20189_();
            // Distance is horizontal only, so height differences are ignored.
            double distance = Math.sqrt(dx * dx + dz * dz);
            if (distance < nearestDistance) nearestDistance = distance;

            double relativeAngle = Math.atan2(dz, dx);

            double playerYawRad = Math.toRadians(player.m_146908_()) + (Math.PI / 2);

            // The net angle is relativeAngle minus yaw minus pi, which turns the map so the facing
            // direction points up. For example, with yaw 0 and a ball 10 blocks along +Z,
            // relativeAngle is pi/2 and finalAngle is -pi/2, so the dot lands straight above the
            // center.
            double finalAngle = relativeAngle - playerYawRad - (Math.PI / 2);

            if (distance <= range) {
                // The range maps onto a 50-pixel radius: with range 150 and distance 75, the dot
                // sits 25 pixels out, and the 6x6 sprite is shifted by 3 to center it.
                double scaledDist = (distance / range) * 50.0;
                int dotX = (int) (centerX + scaledDist * Math.cos(finalAngle));
                int dotY = (int) (centerY + scaledDist * Math.sin(finalAngle));

                gui.m_280218_(RADAR_TEXTURE, dotX - 3, dotY - 3, 130, 0, 6, 6);

            } else {
                int fixedRadius = 50;
                int arrowX = (int) (centerX + fixedRadius * Math.cos(finalAngle));
                int arrowY = (int) (centerY + fixedRadius * Math.sin(finalAngle));

                float arrowRotation = (float) finalAngle + (float) (Math.PI / 2);

                // The pose is pushed here and popped after drawing. That keeps the translation,
                // rotation and -3.5/-3 recentring of the 7x6 arrow sprite on this arrow only, not
                // on later dots.
                gui.m_280168_().m_85836_();
                gui.m_280168_().m_252880_(arrowX, arrowY, 0);
                gui.m_280168_().m_252781_(new Quaternionf().rotationZ(arrowRotation));
                gui.m_280168_().m_252880_(-3.5f, -3.0f, 0);

                gui.m_280218_(RADAR_TEXTURE, 0, 0, 130, 8, 7, 6);

                gui.m_280168_().m_85849_();
            }
        }

        // The text is rounded to whole blocks and centered 18 pixels above the panel's bottom, in
        // an opaque color with a shadow.
        if (showExactDistance && nearestDistance != Double.MAX_VALUE) {
            Font font = Minecraft.m_91087_().f_91062_;
            MutableComponent distanceText = Component.m_237110_("gui.dmzradar.nearest", (int) Math.round(nearestDistance));
            int textWidth = font.m_92852_(distanceText);
            int tx = centerX - textWidth / 2;
            int ty = y + maxHeight - 18;
            gui.m_280614_(font, distanceText, tx, ty, 0xFFD9A441, true);
        }
        // The shader color is left reset to white for whatever draws next.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
