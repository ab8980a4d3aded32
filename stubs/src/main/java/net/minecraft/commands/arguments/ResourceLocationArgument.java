// Stand-in for Minecraft (command argument holding a namespaced id).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    /** id. */
    public static ResourceLocationArgument m_106984_() { return new ResourceLocationArgument(); }

    /** getId. */
    public static ResourceLocation m_107011_(CommandContext<CommandSourceStack> ctx, String name) {
        return ctx.getArgument(name, ResourceLocation.class);
    }

    @Override public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // This takes a whole word, whereas Minecraft reads only the characters an id may hold and
        // stops at the first other one.
        String word = reader.readWord();
        ResourceLocation id = word.isEmpty() ? null : ResourceLocation.m_135820_(word);
        if (id == null) {
            reader.setCursor(start);
            throw reader.error(word.isEmpty() ? "Expected resource location" : "Invalid resource location '" + word + "'");
        }
        return id;
    }
}
