// Stand-in for DragonMineZ (per-level record of placed and pending dragon balls by set and star, saved via CompoundTag).
package com.dragonminez.server.world.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class DragonBallSavedData extends SavedData {
    private static final String NAME = "dragonminez_dragonballs";
    private final Map<String, Map<Integer, List<BlockPos>>> active = new HashMap<>(), pending = new HashMap<>();
    private final Set<String> firstSpawn = new HashSet<>();

    public static DragonBallSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(DragonBallSavedData::load, DragonBallSavedData::new, NAME);
    }

    public Map<Integer, List<BlockPos>> getActiveBalls(String setId) { return active.computeIfAbsent(setId, k -> new HashMap<>()); }
    public Map<Integer, List<BlockPos>> getPendingBalls(String setId) { return pending.computeIfAbsent(setId, k -> new HashMap<>()); }
    public Set<String> getPendingSetIds() { return pending.keySet(); }

    /** Active and pending positions of a set together, as the radar shows them. */
    public List<BlockPos> getAllKnownPositionsForRadar(String setId) {
        List<BlockPos> all = new ArrayList<>();
        getActiveBalls(setId).values().forEach(all::addAll);
        getPendingBalls(setId).values().forEach(all::addAll);
        return all;
    }

    public boolean isFirstSpawnComplete(String setId) { return firstSpawn.contains(setId); }
    public void setFirstSpawnComplete(String setId) { firstSpawn.add(setId); m_77762_(); }

    public void setBalls(String setId, int star, List<BlockPos> placed, List<BlockPos> notPlaced) {
        getActiveBalls(setId).put(star, placed);
        getPendingBalls(setId).put(star, notPlaced);
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag sets = new CompoundTag();
        Set<String> ids = new HashSet<>(active.keySet());
        ids.addAll(pending.keySet()); ids.addAll(firstSpawn);
        for (String id : ids) {
            CompoundTag set = new CompoundTag();
            set.m_128379_("first", firstSpawn.contains(id));
            set.m_128365_("active", write(getActiveBalls(id)));
            set.m_128365_("pending", write(getPendingBalls(id)));
            sets.m_128365_(id, set);
        }
        tag.m_128365_("sets", sets);
        return tag;
    }

    public static DragonBallSavedData load(CompoundTag tag) {
        DragonBallSavedData d = new DragonBallSavedData();
        CompoundTag sets = tag.getCompound("sets");
        for (String id : sets.getAllKeys()) {
            CompoundTag set = sets.getCompound(id);
            if (set.m_128471_("first")) d.firstSpawn.add(id);
            read(set.getCompound("active"), d.getActiveBalls(id));
            read(set.getCompound("pending"), d.getPendingBalls(id));
        }
        return d;
    }

    private static CompoundTag write(Map<Integer, List<BlockPos>> byStar) {
        CompoundTag t = new CompoundTag();
        byStar.forEach((star, list) -> {
            ListTag l = new ListTag();
            for (BlockPos p : list) l.add(StringTag.m_129297_(Long.toString(p.m_121878_())));
            t.m_128365_(Integer.toString(star), l);
        });
        return t;
    }

    private static void read(CompoundTag t, Map<Integer, List<BlockPos>> into) {
        for (String star : t.getAllKeys()) {
            ListTag l = t.m_128437_(star, 8);
            List<BlockPos> list = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) list.add(BlockPos.m_122022_(Long.parseLong(l.m_128778_(i))));
            into.put(Integer.parseInt(star), list);
        }
    }
}
