package com.melrilio.dmzadastra.client;

import com.dragonminez.client.init.entities.renderer.DragonDBRenderer;
import com.melrilio.dmzadastra.content.DmzAdAstraBlockEntities;
import com.melrilio.dmzadastra.content.DmzAdAstraEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registro client-only de renderers (separado del mod principal).
 *
 * <ul>
 *   <li>BE de la Super Dragon Ball → {@link SuperDragonBallRenderer}.</li>
 *   <li>Entidad del Super Shenlong → {@link DragonDBRenderer}. Se registra <b>solo si la entidad
 *       existe</b> (campo no nulo).</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "dmzadastra", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class DmzAdAstraClient {

    private DmzAdAstraClient() {
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The block entity type is read with get() here, so this must run after registries are
        // filled; the one renderer serves all seven ball blocks.
        event.registerBlockEntityRenderer(DmzAdAstraBlockEntities.SUPER_DRAGON_BALL.get(),
                SuperDragonBallRenderer::new);

        // When this field is null the Shenlong renderer is skipped entirely, while the ball
        // renderer above is always registered.
        if (DmzAdAstraEntities.SUPER_SHENLONG != null) {
            event.registerEntityRenderer(DmzAdAstraEntities.SUPER_SHENLONG, DragonDBRenderer::new);
        }
    }
}
