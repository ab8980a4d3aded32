// Stand-in for DragonMineZ (a player's skill levels, max levels and active toggles).
package com.dragonminez.common.stats.skills;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Skills {
    private final Map<String, Integer> levels = new LinkedHashMap<>(), maxLevels = new LinkedHashMap<>();
    private final Set<String> active = new HashSet<>();

    public boolean isSkillActive(String name) { return active.contains(name); }
    public void setSkillActive(String name, boolean on) { if (on) active.add(name); else active.remove(name); }

    /** Registers the skill (level 0 if new) with this max level; a higher current level is cut down. */
    public void registerDefaultSkill(String name, int maxLevel) {
        maxLevels.put(name, maxLevel);
        levels.put(name, Math.min(levels.getOrDefault(name, 0), maxLevel));
    }

    /** Sets the level clamped to 0..max (unregistered skills have no max). */
    public void setSkillLevel(String name, int level) {
        levels.put(name, Math.max(0, Math.min(level, getMaxLevel(name))));
    }

    public int getSkillLevel(String name) { return levels.getOrDefault(name, 0); }
    public int getMaxLevel(String name) { return maxLevels.getOrDefault(name, Integer.MAX_VALUE); }
    public Map<String, Integer> getLevels() { return levels; }
}
