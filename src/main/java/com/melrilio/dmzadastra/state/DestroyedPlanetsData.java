/*
 * Keeps the server's set of destroyed surface dimensions, the moon flag and a pending moon
 * countdown, and loads and saves them as NBT under one name in the overworld's data storage. get
 * fetches or creates the single instance. Each mutator acts only when the value actually changes,
 * and only then flags the data for saving.
 */
package com.melrilio.dmzadastra.state;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Persistent record of destroyed planet surfaces and whether the moon is destroyed (or counting
 * down to it while the server is stopped).
 *
 * <p>Stored in the overworld's saved data, so there is one set per server.
 */
public class DestroyedPlanetsData extends SavedData {

    private static final String NAME = "dmzadastra_destroyed";

    private final Set<ResourceLocation> destroyedSurfaces = new HashSet<>();

    private boolean moonDestroyed;

    /** Server ticks left on a Moon destruction scheduled when the server stopped; -1 when none. */
    private int moonCountdown = -1;

    /**
     * Passes load for data already stored under NAME and the no-argument constructor for a fresh,
     * empty record, so callers always receive an instance.
     */
    public static DestroyedPlanetsData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129783_();
        return overworld.m_8895_().m_164861_(DestroyedPlanetsData::load, DestroyedPlanetsData::new, NAME);
    }

    public static DestroyedPlanetsData load(CompoundTag tag) {
        DestroyedPlanetsData data = new DestroyedPlanetsData();
        // 8 = string tag type
        ListTag list = tag.m_128437_("destroyed", 8);
        for (int i = 0; i < list.size(); i++) {
            ResourceLocation rl = ResourceLocation.m_135820_(list.m_128778_(i));
            // Entries that do not parse as a resource location come back null and are dropped
            // instead of failing the whole load.
            if (rl != null) {
                data.destroyedSurfaces.add(rl);
            }
        }
        data.moonDestroyed = tag.m_128471_("moon");
        // The presence check keeps a missing key at -1; reading it directly would give 0, which
        // would mean a countdown with no ticks left.
        data.moonCountdown = tag.m_128441_("moon_countdown") ? tag.m_128451_("moon_countdown") : -1;
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (ResourceLocation rl : destroyedSurfaces) {
            list.add(StringTag.m_129297_(rl.toString()));
        }
        tag.m_128365_("destroyed", list);
        tag.m_128379_("moon", moonDestroyed);
        // The countdown is written even when it is -1, so load restores the no-countdown state
        // exactly.
        tag.m_128405_("moon_countdown", moonCountdown);
        return tag;
    }

    public boolean isSurfaceDestroyed(ResourceLocation dim) {
        return destroyedSurfaces.contains(dim);
    }

    public boolean isMoonDestroyed() {
        return moonDestroyed;
    }

    /**
     * Returns the live set rather than a copy, so callers see later changes; only destroySurface
     * and restoreSurface flag the data for saving.
     */
    public Set<ResourceLocation> destroyedSurfaces() {
        return destroyedSurfaces;
    }

    public boolean destroySurface(ResourceLocation dim) {
        // add returns false for a dimension already present, so a duplicate call returns false and
        // does not trigger a save.
        if (destroyedSurfaces.add(dim)) {
            m_77762_();
            return true;
        }
        return false;
    }

    public boolean restoreSurface(ResourceLocation dim) {
        if (destroyedSurfaces.remove(dim)) {
            m_77762_();
            return true;
        }
        return false;
    }

    public boolean setMoonDestroyed(boolean value) {
        if (moonDestroyed != value) {
            moonDestroyed = value;
            m_77762_();
            return true;
        }
        return false;
    }

    public int moonCountdown() {
        return moonCountdown;
    }

    public void setMoonCountdown(int ticks) {
        if (moonCountdown != ticks) {
            moonCountdown = ticks;
            m_77762_();
        }
    }
}
