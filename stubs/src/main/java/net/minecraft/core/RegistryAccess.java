// Stand-in for Minecraft (per-server set of registries).
package net.minecraft.core;

import java.util.Map;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** registryOrThrow. */
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** Host implementation over a fixed map of registries. */
    final class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<? extends ResourceKey<?>, ? extends Registry<?>> registries;

        public ImmutableRegistryAccess(Map<? extends ResourceKey<?>, ? extends Registry<?>> registries) {
            this.registries = Map.copyOf(registries);
        }

        @SuppressWarnings("unchecked")
        @Override public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = registries.get(key);
            if (r == null) throw new IllegalStateException("Missing registry: " + key.m_135782_());
            return (Registry<E>) r;
        }
    }
}
