// Stand-in for Minecraft (a player argument: a player name, or @s for the sender).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    private EntityArgument() {}

    /** player. */
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readWord();
        if (name.isEmpty()) throw reader.error("Expected a player name");
        return name;
    }

    /** getPlayer: the named online player (or the sender for @s). */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        String n = ctx.getArgument(name, String.class);
        // Only @s is handled; selectors such as @p are looked up as player names.
        if (n.equals("@s")) return ctx.getSource().m_81375_();
        ServerPlayer p = ctx.getSource().m_81377_().m_6846_().getPlayerByName(n);
        if (p == null) throw new CommandSyntaxException("No player was found");
        return p;
    }
}
