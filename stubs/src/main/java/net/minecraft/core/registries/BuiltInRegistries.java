// Stand-in for Minecraft (the static game registries, one per registry key).
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    private static final Map<ResourceKey<?>, MappedRegistry<?>> ALL = new ConcurrentHashMap<>();

    /**
     * These registries start empty, unlike Minecraft's, which hold the vanilla entries after
     * bootstrap.
     */
    public static final MappedRegistry<Block> BLOCK = byKey(Registries.BLOCK);
    public static final MappedRegistry<Item> ITEM = byKey(Registries.ITEM);
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = byKey(Registries.f_256939_);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = byKey(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<Codec<? extends ChunkGenerator>> CHUNK_GENERATOR = byKey(Registries.f_256783_);

    /** Host: the registry for any key, created empty on first ask. */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
        // Any key gets a new empty registry on first ask, whereas Minecraft's built-in registries
        // are a fixed set.
        return (MappedRegistry<T>) ALL.computeIfAbsent(key, k -> new MappedRegistry<T>((ResourceKey<Registry<T>>) (ResourceKey<?>) key));
    }
}
