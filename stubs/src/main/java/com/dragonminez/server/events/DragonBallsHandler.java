// Stand-in for DragonMineZ (scatters a ball set's stars at random surface spots around the level's spawn).
package com.dragonminez.server.events;

import com.dragonminez.common.dragonball.DragonBallDefinitions;
import com.dragonminez.common.dragonball.DragonBallSetDefinition;
import com.dragonminez.server.world.data.DragonBallSavedData;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import org.spongepowered.asm.mixin.Mixins;

public final class DragonBallsHandler {
    private DragonBallsHandler() {}

    public static void scatterDragonBalls(ServerLevel level, String setId) {
        DragonBallSetDefinition set = DragonBallDefinitions.getBallSet(setId);
        if (set == null || !set.getDimensions().contains(level.m_46472_().m_135782_())) return;
        Set<Integer> stars = Mixins.redirect(DragonBallsHandler.class, "scatterDragonBalls", "DragonBallSetDefinition;getStars",
                set::getStars, set, level, setId);
        DragonBallSavedData data = DragonBallSavedData.get(level);
        BlockPos spawn = level.m_220360_();
        int range = Math.max(1, set.getSpawnRange());
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        for (int star : stars) {
            Block block = set.getBlock(star);
            for (BlockPos old : data.getActiveBalls(setId).getOrDefault(star, List.of()))
                if (block != null && level.m_8055_(old).m_60713_(block)) level.setBlock(old, Blocks.f_50016_.m_49966_());
            List<BlockPos> placed = new ArrayList<>(), pending = new ArrayList<>();
            for (int i = 0; i < set.getBallsPerStar(); i++) {
                int x = spawn.m_123341_() + rnd.nextInt(-range, range + 1), z = spawn.m_123343_() + rnd.nextInt(-range, range + 1);
                BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z), z);
                if (block == null || pos.m_123342_() >= level.m_151558_()) { pending.add(pos); continue; }
                level.setBlock(pos, block.m_49966_());
                placed.add(pos);
            }
            data.setBalls(setId, star, placed, pending);
        }
        data.setFirstSpawnComplete(setId);
    }
}
