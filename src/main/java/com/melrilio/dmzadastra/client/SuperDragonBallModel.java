package com.melrilio.dmzadastra.client;

import com.melrilio.dmzadastra.content.SuperDragonBallBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Modelo + texturas + animación de la Super Dragon Ball al colocarla, apuntando a los recursos
 * <b>de DragonMineZ</b> (no se copian archivos): la esfera 1..7★ es la de DBM y su giro, la de
 * {@code dball.animation.json}.
 */
public class SuperDragonBallModel extends GeoModel<SuperDragonBallBlockEntity> {

    /** Recursos de DragonMineZ. */
    private static final ResourceLocation MODEL = new ResourceLocation("dragonminez",
            "geo/block/dball.geo.json");
    /**
     * Model and animation are shared by every ball; only the texture varies per block.
     */
    private static final ResourceLocation ANIMATION = new ResourceLocation("dragonminez",
            "animations/block/dball.animation.json");

    @Override
    public ResourceLocation getModelResource(SuperDragonBallBlockEntity animatable) {
        return MODEL;
    }

    /**
     * The path is rebuilt on every call from getStars() with no check, so the star count must stay
     * within the 1..7 the textures are named for.
     */
    @Override
    public ResourceLocation getTextureResource(SuperDragonBallBlockEntity animatable) {
        // Textura por número de estrellas de ESTE bloque (1..7★).
        return new ResourceLocation("dragonminez",
                "textures/block/custom/dballblock" + animatable.getStars() + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(SuperDragonBallBlockEntity animatable) {
        return ANIMATION;
    }
}
