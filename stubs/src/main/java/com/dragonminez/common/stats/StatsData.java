// Stand-in for DragonMineZ (a player's DMZ stats: character, skills, status, techniques, completed quests).
package com.dragonminez.common.stats;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.RaceCharacterConfig;
import com.dragonminez.common.stats.character.Character;
import com.dragonminez.common.stats.skills.Skills;
import com.dragonminez.common.stats.techniques.Techniques;
import java.util.HashSet;
import java.util.Set;

public class StatsData {
    private final Character character = new Character();
    private final Skills skills = new Skills();
    private final Status status = new Status();
    private final Techniques techniques = new Techniques();
    private final Set<String> quests = new HashSet<>();

    public Character getCharacter() { return character; }
    public Skills getSkills() { return skills; }
    public Status getStatus() { return status; }
    public Techniques getTechniques() { return techniques; }
    public boolean hasCompletedQuest(String id) { return quests.contains(id); }
    public void completeQuest(String id) { quests.add(id); }

    /** Sets each of the race's form skills' max level to its number of cost tiers. */
    public void updateTransformationSkillLimits(String race) {
        RaceCharacterConfig cfg = ConfigManager.getRaceCharacter(race);
        if (cfg == null) return;
        for (String form : cfg.getFormSkills()) {
            Integer[] costs = cfg.getFormSkillTpCosts(form);
            skills.registerDefaultSkill(form, costs == null ? 0 : costs.length);
        }
    }
}
