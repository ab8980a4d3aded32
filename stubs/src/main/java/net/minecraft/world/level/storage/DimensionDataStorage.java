// Stand-in for Minecraft (a level's saved data by name, saved to in-memory CompoundTags).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    /** computeIfAbsent: cached object, else loaded from the saved tag, else created. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            CompoundTag tag = saved.get(name);
            // Loads from a copy of an in-memory tag. Minecraft reads the named .dat file from the
            // world's data folder.
            d = tag != null ? load.apply(tag.copy()) : create.get();
            cache.put(name, d);
        }
        return (T) d;
    }

    /** Host: writes every dirty object into its saved tag. */
    public synchronized void save() {
        cache.forEach((name, d) -> {
            if (d.isDirty()) { saved.put(name, d.m_7176_(new CompoundTag())); d.setDirty(false); }
        });
    }

    /** Host: forgets the loaded objects so the next get loads from the saved tags. */
    public synchronized void reloadAll() { cache.clear(); }

    public synchronized CompoundTag getSaved(String name) { return saved.get(name); }
}
