// Stand-in for DragonMineZ (wish-dragon renderer: texture from the dragon's asset definition).
package com.dragonminez.client.init.entities.renderer;

import com.dragonminez.common.dragonball.DragonAssetDefinition;
import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.dragonball.DragonDefinition;
import com.dragonminez.common.init.entities.dragon.DragonWishEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DragonDBRenderer extends EntityRenderer<DragonWishEntity> {
    private static final ResourceLocation FALLBACK = new ResourceLocation("dragonminez", "textures/entity/dragon/shenlong.png");

    public DragonDBRenderer(EntityRendererProvider.Context context) { super(context); }

    /** The texture named by the asset of the entity's dragon definition. */
    public ResourceLocation getTextureLocation(DragonWishEntity entity) {
        DragonDefinition def = DragonBallDefinitions.getDragon(entity.getDragonDefinitionId());
        DragonAssetDefinition asset = DragonBallDefinitions.getDragonAsset(def != null ? def.assetId() : entity.getDragonDefinitionId());
        return asset != null && asset.texture() != null ? new ResourceLocation(asset.texture()) : FALLBACK;
    }
}
