// Stand-in for Brigadier (source and parsed arguments of a running command).
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = new HashMap<>(arguments);
    }

    public S getSource() { return source; }

    public String getInput() { return input; }

    public <V> V getArgument(String name, Class<V> type) {
        Object v = arguments.get(name);
        if (v == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        // Brigadier's message reads "is defined as" where this one reads "is"; the exception type
        // matches.
        if (!boxed.isInstance(v)) throw new IllegalArgumentException("Argument '" + name + "' is " + v.getClass().getSimpleName() + ", not " + type);
        @SuppressWarnings("unchecked") V cast = (V) v;
        return cast;
    }
}
