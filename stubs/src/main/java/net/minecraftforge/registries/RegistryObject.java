// Stand-in for Forge (handle to a deferred registry entry, filled when it is registered).
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Lacks Forge's optional-style helpers such as orElse and ifPresent.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private volatile T value;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) { this.id = id; this.registryKey = registryKey; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T lookup() {
        if (value == null) value = (T) BuiltInRegistries.byKey((ResourceKey) registryKey).get(id);
        return value;
    }

    @Override
    public T get() {
        T v = lookup();
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return v;
    }

    public boolean isPresent() { return lookup() != null; }
    public ResourceLocation getId() { return id; }

    void bind(T v) { value = v; }

    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}
