// Stand-in for Minecraft (factory of a block entity renderer).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /** What a renderer gets when created (nothing the stand-ins need). */
    class Context {
        public Context() {}
    }
}
