// Stand-in for Minecraft (draws one kind of block entity).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** Host: draw the block entity with the given pose. */
    void render(T blockEntity, PoseStack pose);
}
