// Stand-in for DragonMineZ (per-tick repair of DMZ structures; here it counts the repair passes per level).
package com.dragonminez.server.world.structure.placement;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerLevel;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class StructureRepairManager {
    private static final Map<ServerLevel, Integer> PASSES = new WeakHashMap<>();

    private StructureRepairManager() {}

    public static void tick(ServerLevel level) {
        CallbackInfo ci = new CallbackInfo("tick", true);
        Mixins.inject(StructureRepairManager.class, "tick", "HEAD", ci, level);
        if (ci.isCancelled()) return;
        synchronized (PASSES) { PASSES.merge(level, 1, Integer::sum); }
    }

    /** Host: how many repair passes ran in this level. */
    public static int repairPasses(ServerLevel level) {
        synchronized (PASSES) { return PASSES.getOrDefault(level, 0); }
    }
}
