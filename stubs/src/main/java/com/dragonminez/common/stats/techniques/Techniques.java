// Stand-in for DragonMineZ (a player's unlocked ki and strike techniques by id).
package com.dragonminez.common.stats.techniques;

import java.util.LinkedHashMap;
import java.util.Map;

public class Techniques {
    private final Map<String, KiAttackData> ki = new LinkedHashMap<>();
    private final Map<String, StrikeAttackData> strikes = new LinkedHashMap<>();

    public void unlockTechnique(KiAttackData t) { ki.put(t.getId(), t); }
    public void unlockTechnique(StrikeAttackData t) { strikes.put(t.getId(), t); }
    public Map<String, KiAttackData> getKiTechniques() { return ki; }
    public Map<String, StrikeAttackData> getStrikeTechniques() { return strikes; }
}
