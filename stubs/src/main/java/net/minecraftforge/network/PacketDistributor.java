// Stand-in for Forge (who a packet goes to).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class PacketDistributor<T> {
    /** Every player of the current server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> {
        MinecraftServer s = ServerLifecycleHooks.getCurrentServer();
        return s == null ? List.of() : List.copyOf(s.m_6846_().getPlayers());
    });
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Players in the entity's level (so the entity itself too when it is a player). */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e ->
            e.m_9236_().m_6907_().stream().filter(p -> p instanceof ServerPlayer).map(p -> (ServerPlayer) p).toList());

    private final Function<T, List<ServerPlayer>> targets;

    private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

    public PacketTarget with(Supplier<T> arg) { return new PacketTarget(() -> targets.apply(arg.get())); }
    public PacketTarget noArg() { return new PacketTarget(() -> targets.apply(null)); }

    public static final class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }

        /** Host: the players this target reaches now. */
        public List<ServerPlayer> players() { return players.get(); }
    }
}
