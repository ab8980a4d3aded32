// Stand-in for DragonMineZ (HUD overlay of a held DMZ radar: its GUI texture and range, drawn with GuiGraphics).
package com.dragonminez.client.events;

import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.dragonball.DragonRadarAssetDefinition;
import com.dragonminez.common.dragonball.DragonRadarDefinition;
import com.dragonminez.common.init.item.DragonRadarItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class RadarRenderEvent {
    private static final String DEFAULT_TEXTURE = "dragonminez:textures/gui/radar.png";

    private RadarRenderEvent() {}

    @SubscribeEvent
    public static void onRenderGameOverlay(RenderGuiOverlayEvent.Pre event) {
        CallbackInfo ci = new CallbackInfo("onRenderGameOverlay", true);
        // Mixins injected at HEAD run through this explicit call and can cancel through ci,
        // whereas real Mixin weaves them into the method at load. A cancelled callback ends
        // rendering before anything is drawn.
        Mixins.inject(RadarRenderEvent.class, "onRenderGameOverlay", "HEAD", ci, event);
        if (ci.isCancelled() || !"hotbar".equals(event.getOverlay().id().m_135815_())) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;
        ItemStack stack = player.m_21205_();
        if (!(stack.m_41720_() instanceof DragonRadarItem)) stack = player.m_21206_();
        if (!(stack.m_41720_() instanceof DragonRadarItem radar) || radar.getDefinition() == null) return;
        DragonRadarDefinition def = radar.getDefinition();
        DragonRadarAssetDefinition asset = DragonBallDefinitions.getRadarAsset(def.assetId());
        ResourceLocation texture = new ResourceLocation(asset != null && asset.guiTexture() != null ? asset.guiTexture() : DEFAULT_TEXTURE);
        int range = stack.m_41784_().m_128451_("RadarRange");
        if (range == 0 && def.getRanges().length > 0) range = def.getRanges()[0];
        GuiGraphics gui = event.getGuiGraphics();
        int x = mc.m_91268_().m_85445_() - 131, y = mc.m_91268_().m_85446_() - 156;
        gui.m_280218_(texture, x, y, 0, 0, 121, 146);
        gui.m_280614_(mc.f_91062_, Component.m_237113_(range + "m"), x + 50, y + 130, 0xFFFFFF, true);
    }
}
