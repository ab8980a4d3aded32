// Stand-in for Forge (entries registered into a game registry when its RegisterEvent fires).
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

/**
 * Suppliers run in the order they were added, and each value goes straight into the built-in game
 * registry. Unlike Forge's class, this stub has no makeRegistry for custom registries.
 */
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean busRegistered, registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(key, modid); }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (registered) throw new IllegalStateException("Cannot add " + name + " after " + key.m_135782_() + " was registered");
        ResourceLocation id = new ResourceLocation(modid, name);
        RegistryObject<I> ro = new RegistryObject<>(id, key);
        for (RegistryObject<T> o : entries.keySet())
            if (o.getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + id);
        entries.put((RegistryObject<T>) ro, supplier);
        return ro;
    }

    public void register(IEventBus bus) {
        if (busRegistered) throw new IllegalStateException("DeferredRegister for " + key.m_135782_() + " already registered to a bus");
        busRegistered = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister);
        ModLoader.requestRegistry(key);
    }

    private void onRegister(RegisterEvent event) {
        if (!event.getRegistryKey().equals(key)) return;
        registered = true;
        MappedRegistry<T> reg = BuiltInRegistries.byKey(key);
        entries.forEach((ro, sup) -> {
            T v = sup.get();
            reg.register(ro.getId(), v);
            ro.bind(v);
        });
    }
}
