// Stand-in for Forge (the mods the loader found).
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> ids = new CopyOnWriteArraySet<>();

    private ModList() {}

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return ids.contains(modId); }
    /** Host: every mod id found (in discovery order). */
    public Set<String> ids() { return ids; }
}
