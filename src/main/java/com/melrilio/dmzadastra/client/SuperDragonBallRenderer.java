package com.melrilio.dmzadastra.client;

import com.melrilio.dmzadastra.content.SuperDragonBallBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renderer GeckoLib de la Super Dragon Ball: dibuja el modelo de {@link SuperDragonBallModel} para
 * las 7 esferas.
 */
public class SuperDragonBallRenderer extends GeoBlockRenderer<SuperDragonBallBlockEntity> {

    /**
     * Takes the provider context only so the constructor fits BlockEntityRendererProvider; the
     * context is unused, and one model serves all seven star counts.
     */
    public SuperDragonBallRenderer(BlockEntityRendererProvider.Context context) {
        super(new SuperDragonBallModel());
    }
}
