// Stand-in for Minecraft (a logged-in player: server, received messages, permission level, teleport between levels).
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final List<Component> messages = new ArrayList<>();
    private int permissionLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
        // Always the offline-mode UUID; an online-mode Minecraft server uses the account's own
        // UUID.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public List<Component> getMessages() { return messages; }
    /**
     * Stored in a list instead of being sent over the connection as Minecraft does.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
    public void setPermissionLevel(int level) { permissionLevel = level; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(f_8924_, (ServerLevel) m_9236_(), position(), this, permissionLevel, getScoreboardName());
    }

    /** teleportTo: dismounts, then moves; another level means leave (CHANGED_DIMENSION) and join events. */
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        stopRiding();
        if (target != m_9236_()) {
            m_9236_().removeEntity(this, RemovalReason.CHANGED_DIMENSION);
            setLevel(target);
            m_7678_(x, y, z, yRot, xRot);
            target.addPlayer(this);
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
    }
}
