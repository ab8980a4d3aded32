// Stand-in for DragonMineZ (the gravity DMZ applies to an entity: its WorldGuard region gravity).
package com.dragonminez.server.util;

import com.dragonminez.common.compat.WorldGuardCompat;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import org.spongepowered.asm.mixin.Mixins;

public final class GravityLogic {
    private GravityLogic() {}

    public static double computeGravity(Entity entity) {
        Level level = entity.m_9236_();
        BlockPos pos = entity.m_20183_();
        Double g = Mixins.redirect(GravityLogic.class, "computeGravity", "WorldGuardCompat;getGravity",
                () -> WorldGuardCompat.getGravity(level, pos, entity), level, pos, entity);
        return g;
    }
}
