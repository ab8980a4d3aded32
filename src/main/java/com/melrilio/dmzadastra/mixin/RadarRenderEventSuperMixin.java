/*
 * Cancels onRenderGameOverlay at its head for the whole event call, based on the two item stacks
 * read from the local player. With no local player, the overlay renders as usual.
 */
package com.melrilio.dmzadastra.mixin;

import com.dragonminez.client.events.RadarRenderEvent;
import com.dragonminez.common.init.item.DragonRadarItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Suprime o overlay do radar da DMZ quando o jogador segura, em qualquer mao, um radar do conjunto
 * de esferas "super".
 */
@Mixin(value = RadarRenderEvent.class, remap = false)
public class RadarRenderEventSuperMixin {

    @Inject(method = "onRenderGameOverlay", at = @At("HEAD"), cancellable = true, remap = false)
    private static void dmzadastra$suppressSuperRadar(RenderGuiOverlayEvent.Pre event, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        // The second stack is only checked when the first is not a Super radar.
        if (dmzadastra$isSuperRadar(player.m_21205_()) || dmzadastra$isSuperRadar(player.m_21206_()))
            ci.cancel();
    }

    @Unique
    private static boolean dmzadastra$isSuperRadar(ItemStack stack) {
        // A radar counts only when it has a definition whose ball set id is exactly "super". Any
        // other item, or a radar with no definition, leaves the overlay alone.
        return stack.m_41720_() instanceof DragonRadarItem radar
                && (radar.getDefinition() != null && "super".equals(radar.getDefinition().getBallSetId()));
    }
}
