// Stand-in for Forge (message channel: encode -> bytes -> decode -> handler, as the receiving client would).
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends nothing over a network: for each target player, send encodes the message, decodes it again
 * and runs its handler at once on the calling thread with a fresh context. Forge instead ships the
 * bytes to each client and handles them there.
 */
public class SimpleChannel {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleChannel.class);

    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new ConcurrentHashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new ConcurrentHashMap<>();
    private final AtomicInteger sent = new AtomicInteger();

    /** Host: use NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public synchronized <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) throw new IllegalArgumentException(name + ": message id " + id + " already used");
        if (byClass.containsKey(type)) throw new IllegalArgumentException(name + ": " + type.getName() + " already registered");
        Message<M> m = new Message<>(id, encoder, decoder, handler);
        byId.put(id, m);
        byClass.put(type, m);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (!byClass.containsKey(message.getClass())) throw new IllegalArgumentException(name + ": unregistered message " + message.getClass().getName());
        target.players().forEach(p -> deliver(message));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(((Message<M>) byClass.get(message.getClass())).id());
        ((Message<M>) byClass.get(message.getClass())).encoder().accept(message, buf);
        Message<Object> in = (Message<Object>) byId.get(buf.m_130242_());
        Object decoded = in.decoder().apply(buf);
        if (buf.readableBytes() > 0) LOG.warn("{}: {} left {} bytes unread", name, message.getClass().getSimpleName(), buf.readableBytes());
        NetworkEvent.Context ctx = new NetworkEvent.Context();
        in.handler().accept(decoded, () -> ctx);
        sent.incrementAndGet();
    }

}
