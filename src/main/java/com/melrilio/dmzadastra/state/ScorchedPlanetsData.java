/*
 * Keeps the server's map from each scorched dimension to its expiry game time, stored as a list of
 * dim/expiry compounds in the overworld's data storage. scorch and unscorch flag the data for
 * saving only when the map actually changes, while the query methods read the map directly.
 */
package com.melrilio.dmzadastra.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent record of scorched planets. Distinct from {@link DestroyedPlanetsData}.
 *
 * <p>Each entry stores the dimension and its expiry game time.
 */
public class ScorchedPlanetsData extends SavedData {

    /**
     * Nothing in this class treats this value specially; it is stored and saved like any other
     * expiry.
     */
    public static final long PERMANENT = -1L;

    private static final String NAME = "dmzadastra_scorched";

    private final Map<ResourceLocation, Long> scorched = new HashMap<>();

    public static ScorchedPlanetsData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        return overworld.m_8895_().m_164861_(ScorchedPlanetsData::load, ScorchedPlanetsData::new, NAME);
    }

    public static ScorchedPlanetsData load(CompoundTag tag) {
        ScorchedPlanetsData data = new ScorchedPlanetsData();
        // 10 = compound tag type
        ListTag list = tag.m_128437_("scorched", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            // Unparseable dims are skipped, and if two entries share a dim the later one wins
            // because put overwrites.
            ResourceLocation rl = ResourceLocation.m_135820_(entry.m_128461_("dim"));
            if (rl != null) {
                data.scorched.put(rl, entry.m_128454_("expiry"));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<ResourceLocation, Long> e : scorched.entrySet()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("dim", e.getKey().toString());
            entry.m_128356_("expiry", e.getValue());
            list.add(entry);
        }
        tag.m_128365_("scorched", list);
        return tag;
    }

    public boolean isScorched(ResourceLocation dim) {
        return scorched.containsKey(dim);
    }

    /** Expiry game-time for a scorched dimension, or {@code 0} if it is not scorched. */
    public long expiry(ResourceLocation dim) {
        // A stored expiry of 0 cannot be told apart from absence here; isScorched distinguishes
        // the two.
        return scorched.getOrDefault(dim, 0L);
    }

    public Set<ResourceLocation> scorchedSurfaces() {
        // A key view backed by the map, so it reflects later changes, and removing a key through
        // it drops the entry without flagging a save.
        return scorched.keySet();
    }

    /**
     * Marks (or refreshes) a scorched planet.
     *
     * @return true if the planet was newly scorched or its expiry changed
     */
    public boolean scorch(ResourceLocation dim, long expiryGameTime) {
        Long prev = scorched.put(dim, expiryGameTime);
        // prev is unboxed for the comparison. Example: scorch(d, 500) on a new d returns true,
        // repeating scorch(d, 500) returns false with no save, and scorch(d, 900) returns true.
        if (prev == null || prev != expiryGameTime) {
            m_77762_();
            return true;
        }
        return false;
    }

    public boolean unscorch(ResourceLocation dim) {
        if (scorched.remove(dim) != null) {
            m_77762_();
            return true;
        }
        return false;
    }
}
