// Stand-in for GeckoLib (block entity renderer drawing a GeoModel: binds its texture at the block centre).
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }


    @Override
    public void render(T animatable, PoseStack pose) {
        // Unlike GeckoLib, it draws no geometry and runs no animations; it only binds the texture.
        animatable.getAnimatableInstanceCache().manager();
        pose.m_85836_();
        pose.m_252880_(0.5f, 0f, 0.5f);
        RenderSystem.setShaderTexture(0, model.getTextureResource(animatable));
        pose.m_85849_();
    }
}
