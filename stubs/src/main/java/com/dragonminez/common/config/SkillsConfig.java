// Stand-in for DragonMineZ (skills config: cost tables, skill kinds, race limits, master offerings).
package com.dragonminez.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SkillsConfig {
    private Map<String, SkillCosts> skills = new LinkedHashMap<>();
    private List<String> kiSkills = new ArrayList<>(), strikeSkills = new ArrayList<>(), formSkills = new ArrayList<>(),
            stackSkills = new ArrayList<>(), androidBlacklistedForms = new ArrayList<>();
    private Map<String, List<String>> skillOfferings = new LinkedHashMap<>();
    /** skill -> races allowed to learn it; a skill not listed is open to every race. */
    private Map<String, List<String>> raceRestrictions = new LinkedHashMap<>();

    public Map<String, SkillCosts> getSkills() { return skills; }
    public List<String> getKiSkills() { return kiSkills; }
    public List<String> getStrikeSkills() { return strikeSkills; }
    public List<String> getFormSkills() { return formSkills; }
    public List<String> getStackSkills() { return stackSkills; }
    public List<String> getAndroidBlacklistedForms() { return androidBlacklistedForms; }
    public Map<String, List<String>> getSkillOfferings() { return skillOfferings; }
    public SkillCosts getSkillCosts(String skill) { return skills.get(skill); }

    public boolean isSkillAllowedForRace(String skill, String race) {
        List<String> allowed = raceRestrictions.get(skill);
        return allowed == null || (race != null && allowed.contains(race.toLowerCase()));
    }

    public static class SkillCosts {
        private List<Integer> costs;

        public SkillCosts(List<Integer> costs) { this.costs = costs; }

        public List<Integer> getCosts() { return costs; }
    }
}
