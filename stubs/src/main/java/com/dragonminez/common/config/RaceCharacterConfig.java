// Stand-in for DragonMineZ (a race's config: its form skills and their TP cost per tier).
package com.dragonminez.common.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RaceCharacterConfig {
    private Map<String, Integer[]> formSkills = new LinkedHashMap<>();

    public Set<String> getFormSkills() { return formSkills.keySet(); }
    public Integer[] getFormSkillTpCosts(String form) { return formSkills.get(form); }
}
