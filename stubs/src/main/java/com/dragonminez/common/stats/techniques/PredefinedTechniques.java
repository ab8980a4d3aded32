// Stand-in for DragonMineZ (built-in ki and strike techniques by id; a small sample).
package com.dragonminez.common.stats.techniques;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PredefinedTechniques {
    public static final Map<String, KiAttackData> REGISTRY = new LinkedHashMap<>();
    public static final Map<String, StrikeAttackData> STRIKE_REGISTRY = new LinkedHashMap<>();

    static {
        ki("kamehameha", "Master Roshi", 400, 40);
        ki("makkanko", "Piccolo", 500, 60);
        ki("supernova", "Frieza", 3000, 100);
        ki("supernova_cooler", "Cooler", 3200, 100);
        ki("galick_gun", "Vegeta", 450, 40);
        strike("dragon_fist", "Dragon Fist", 900);
        strike("wolf_fang_fist", "Wolf Fang Fist", 200);
    }

    private PredefinedTechniques() {}

    private static void ki(String id, String author, int power, int charge) {
        REGISTRY.put(id, new KiAttackData(id, "technique.dragonminez." + id, author, power, charge));
    }

    private static void strike(String id, String name, int power) { STRIKE_REGISTRY.put(id, new StrikeAttackData(id, name, power)); }
}
