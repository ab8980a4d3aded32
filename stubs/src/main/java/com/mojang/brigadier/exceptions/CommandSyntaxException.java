// Stand-in for Brigadier (command parse/run error with the input position).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** Message plus where in the input it happened. */
    @Override public String getMessage() {
        if (input == null || cursor < 0) return message;
        int at = Math.min(cursor, input.length());
        String seen = input.substring(Math.max(0, at - 10), at);
        // Brigadier prints the raw cursor after "at position"; this stub prints it capped at the
        // input length.
        return message + " at position " + at + ": " + (at > 10 ? "..." : "") + seen + "<--[HERE]";
    }


    public String getInput() { return input; }

    public int getCursor() { return cursor; }
}
