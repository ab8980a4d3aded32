/*
 * Registers one block entity type that all seven super dragon ball blocks share, through a
 * deferred register. That register must be attached to the mod bus before registration events
 * fire.
 */
package com.melrilio.dmzadastra.content;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** BE de la Super Dragon Ball, válido para las 7 esferas. */
public final class DmzAdAstraBlockEntities {

    private DmzAdAstraBlockEntities() {
    }

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dmzadastra");

    /**
     * ballBlocks runs only when this supplier is invoked, because it reads the block registry
     * objects with get, and those must already be registered by then.
     */
    public static final RegistryObject<BlockEntityType<SuperDragonBallBlockEntity>> SUPER_DRAGON_BALL =
            BLOCK_ENTITIES.register("super_dragon_ball",
                    () -> BlockEntityType.Builder.m_155273_(SuperDragonBallBlockEntity::new,
                            ballBlocks()).m_58966_(null));

    // BlockEntityType.Builder.m_155273_ acepta varios bloques válidos (las 7 esferas).
    private static Block[] ballBlocks() {
        // Slot star - 1 maps stars 1..7 onto indexes 0..6.
        var blocks = new Block[7];
        for (int star = 1; star <= 7; star++) {
            blocks[star - 1] = DmzAdAstraBlocks.forStar(star).get();
        }
        return blocks;
    }

    /**
     * This must be called with the mod event bus, or neither the type nor the block entities
     * exist.
     */
    public static void register(IEventBus modBus) {
        BLOCK_ENTITIES.register(modBus);
    }
}
