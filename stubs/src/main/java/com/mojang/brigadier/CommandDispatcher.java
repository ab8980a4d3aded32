// Stand-in for Brigadier (command tree registry, parser and executor).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        return root.getChild(command.getLiteral());
    }


    /** Parses the whole input against the tree (space-separated) and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        Command<S> command = descend(root, reader, source, args);
        return command.run(new CommandContext<>(source, input, args));
    }

    private Command<S> descend(CommandNode<S> node, StringReader r, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (!r.canRead()) {
            if (node != root && node.getCommand() != null) return node.getCommand();
            throw r.error("Unknown or incomplete command");
        }
        if (node != root) {
            if (r.peek() != ' ') throw r.error("Expected whitespace to end one argument, but found trailing data");
            r.skip();
        }
        int start = r.getCursor();
        CommandSyntaxException best = null;
        // Every usable child is tried, even arguments after a literal that matched the word;
        // Brigadier tries only that literal when one matches.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            r.setCursor(start);
            Map<String, Object> sub = new HashMap<>(args);
            try {
                if (child.isLiteral()) {
                    if (!r.readWord().equals(child.getName())) continue;
                } else {
                    sub.put(child.getName(), child.getType().parse(r));
                    if (r.canRead() && r.peek() != ' ') throw r.error("Expected whitespace to end one argument, but found trailing data");
                }
                Command<S> found = descend(child, r, source, sub);
                args.putAll(sub);
                return found;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor()) best = e;
            }
        }
        r.setCursor(start);
        throw best != null ? best : r.error("Unknown or incomplete command");
    }
}
