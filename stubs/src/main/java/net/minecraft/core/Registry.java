// Stand-in for Minecraft (registry lookup by id, key and value).
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** getHolder: the registered entry for the key, if any. */
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    /** Value for an id, or null. */
    T get(ResourceLocation id);

    /** Id of a registered value, or null. */
    ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> keySet();

    /** Entries in registration order. */
    Set<Map.Entry<ResourceLocation, T>> entrySet();

    ResourceKey<? extends Registry<T>> key();
}
