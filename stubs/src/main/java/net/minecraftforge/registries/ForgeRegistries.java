// Stand-in for Forge (Forge registries backed by the built-in game registries).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Offers only blocks, items, entity types and block entity types, each a thin view over the
 * matching built-in registry; Forge has many more registries and keys.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = wrap(BuiltInRegistries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = wrap(BuiltInRegistries.ITEM);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = wrap(BuiltInRegistries.ENTITY_TYPE);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = wrap(BuiltInRegistries.BLOCK_ENTITY_TYPE);

    private ForgeRegistries() {}

    public static final class Keys {
        public static final ResourceKey<Registry<Block>> BLOCKS = Registries.BLOCK;
        public static final ResourceKey<Registry<Item>> ITEMS = Registries.ITEM;
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = Registries.f_256939_;
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = Registries.BLOCK_ENTITY_TYPE;

        private Keys() {}
    }

    @SuppressWarnings("unchecked")
    private static <V> IForgeRegistry<V> wrap(Registry<V> reg) {
        return new IForgeRegistry<>() {
            public V getValue(ResourceLocation id) { return reg.get(id); }
            public ResourceLocation getKey(V value) { return reg.getKey(value); }
            public boolean containsKey(ResourceLocation id) { return reg.containsKey(id); }
            public Collection<V> getValues() { return reg.entrySet().stream().map(Map.Entry::getValue).toList(); }
            public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) (ResourceKey<?>) reg.key(); }
        };
    }
}
