// Stand-in for Minecraft (value wrapper, optionally bound to a registry key).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    /** True when this holder is the registry entry for the key. */
    boolean is(ResourceKey<T> key);


    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override public T value() { return value; }

        @Override public boolean is(ResourceKey<T> k) { return key == k; }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
