// Stand-in for Forge (client renderer registration; kept in host-readable maps).
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Forge passes each registration to the game's renderer tables. Here registrations only
         * collect in these static maps, which are never cleared, and a repeat type replaces its
         * earlier provider.
         */
        private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_ENTITY = new ConcurrentHashMap<>();
        private static final Map<EntityType<?>, EntityRendererProvider<?>> ENTITY = new ConcurrentHashMap<>();

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BLOCK_ENTITY.put(type, provider);
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            ENTITY.put(type, provider);
        }

        /** Host: every block entity renderer registered so far. */
        public static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers() { return BLOCK_ENTITY; }
        /** Host: every entity renderer registered so far. */
        public static Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers() { return ENTITY; }
    }
}
