// Stand-in for DragonMineZ (a wish that runs server commands; %player% stands for the wisher).
package com.dragonminez.common.wish.wishes;

import com.dragonminez.common.wish.Wish;

public class CommandWish extends Wish {
    private final String nameKey, descKey;
    private final String[] commands;

    public CommandWish(String nameKey, String descKey, String[] commands) {
        this.nameKey = nameKey; this.descKey = descKey; this.commands = commands;
    }

    @Override public String getName() { return nameKey; }
    @Override public String getDescription() { return descKey; }
    public String[] getCommands() { return commands; }
}
