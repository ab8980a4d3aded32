// Stand-in for DragonMineZ (the player stats capability token).
package com.dragonminez.common.stats;

import net.minecraftforge.common.capabilities.Capability;

public final class StatsCapability {
    public static final Capability<StatsData> INSTANCE = new Capability<>("dragonminez:stats");

    private StatsCapability() {}
}
