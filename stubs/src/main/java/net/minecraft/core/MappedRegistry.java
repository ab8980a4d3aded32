// Stand-in for Minecraft (writable registry kept in registration order).
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Host: adds an entry; a second entry with the same id is refused. */
    public synchronized Holder.Reference<T> register(ResourceLocation id, T value) {
        // This stub has no frozen state and assigns no numeric ids, so entries can be added at any
        // time. Minecraft's MappedRegistry refuses new entries once frozen.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.m_135782_());
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        byId.put(id, ref);
        byValue.put(value, id);
        return ref;
    }

    @Override public synchronized Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.m_135782_())); }

    @Override public synchronized T get(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    @Override public synchronized ResourceLocation getKey(T value) { return byValue.get(value); }

    @Override public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    @Override public synchronized Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(new LinkedHashMap<>(byId).keySet()); }

    @Override public synchronized Set<Map.Entry<ResourceLocation, T>> entrySet() {
        Map<ResourceLocation, T> copy = new LinkedHashMap<>();
        byId.forEach((id, ref) -> copy.put(id, ref.value()));
        return Collections.unmodifiableMap(copy).entrySet();
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
