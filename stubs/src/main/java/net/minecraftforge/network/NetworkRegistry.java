// Stand-in for Forge (creates named network channels after a protocol version check).
package net.minecraftforge.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new ConcurrentHashMap<>();

    private NetworkRegistry() {}

    /** Both sides here run the same code, so the channel's own version must satisfy both predicates. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        String v = version.get();
        if (!clientAccepted.test(v) || !serverAccepted.test(v))
            throw new IllegalStateException("Channel " + name + " rejects its own protocol version " + v);
        SimpleChannel ch = new SimpleChannel(name);
        if (CHANNELS.putIfAbsent(name, ch) != null) throw new IllegalArgumentException("Channel " + name + " already exists");
        return ch;
    }
}
