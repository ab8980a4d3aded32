// Stand-in for Minecraft (factory of an entity renderer).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer gets when created (nothing the stand-ins need). */
    class Context {
        public Context() {}
    }
}
