// Stand-in for Minecraft (who runs a command: server, level, position, entity, permission; feedback is captured and printed).
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    @Nullable private final Entity entity;
    private final int permission;
    private final String textName;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity, int permission, String textName) {
        this.server = server; this.level = level; this.position = position; this.entity = entity; this.permission = permission; this.textName = textName;
    }

    /** hasPermission. */
    public boolean m_6761_(int level) { return permission >= level; }
    /** getLevel. */
    public ServerLevel m_81372_() { return level; }
    /** getPosition. */
    public Vec3 m_81371_() { return position; }
    /** getServer. */
    public MinecraftServer m_81377_() { return server; }
    /** getTextName. */
    public String m_81368_() { return textName; }
    @Nullable public Entity getEntity() { return entity; }

    /** getPlayerOrException. */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** sendSuccess: to the player (or console) and stdout. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { send("[feedback] ", message.get()); }

    /** sendFailure. */
    public void m_81352_(Component message) { send("[failure] ", message); }

    /**
     * broadcastToOps is ignored here, whereas Minecraft's sendSuccess can also broadcast to
     * operators. Every message goes to standard output, and to the entity only when it is a
     * ServerPlayer.
     */
    private void send(String prefix, Component message) {
        if (entity instanceof ServerPlayer p) p.sendSystemMessage(message);
        System.out.println(prefix + message.getString());
    }
}
