// Stand-in for DragonMineZ (scatters a ball set's stars at random surface spots around the level's spawn; a ball whose chunk is not loaded stays pending until it loads).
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
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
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
                BlockPos pos = level.hasChunk(x >> 4, z >> 4) ? place(level, block, x, z) : null;
                if (pos != null) placed.add(pos); else pending.add(new BlockPos(x, spawn.m_123342_(), z));
            }
            data.setBalls(setId, star, placed, pending);
        }
        data.setFirstSpawnComplete(setId);
    }

    /** A chunk that loads gets the pending balls that fall in it; they move to active. */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        ChunkPos cp = event.getChunk().m_7697_();
        DragonBallSavedData data = DragonBallSavedData.get(level);
        for (String setId : List.copyOf(data.getPendingSetIds())) {
            DragonBallSetDefinition set = DragonBallDefinitions.getBallSet(setId);
            if (set == null) continue;
            for (int star : List.copyOf(data.getPendingBalls(setId).keySet())) {
                List<BlockPos> waiting = data.getPendingBalls(setId).get(star), pending = new ArrayList<>(),
                        placed = new ArrayList<>(data.getActiveBalls(setId).getOrDefault(star, List.of()));
                for (BlockPos p : waiting) {
                    BlockPos pos = new ChunkPos(p).equals(cp) ? place(level, set.getBlock(star), p.m_123341_(), p.m_123343_()) : null;
                    if (pos != null) placed.add(pos); else pending.add(p);
                }
                if (pending.size() < waiting.size()) data.setBalls(setId, star, placed, pending);
            }
        }
    }

    /** Puts the ball on the surface at x/z; null where there is no block or no room below the build limit. */
    private static BlockPos place(ServerLevel level, Block block, int x, int z) {
        BlockPos pos = new BlockPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z), z);
        if (block == null || pos.m_123342_() >= level.m_151558_()) return null;
        level.setBlock(pos, block.m_49966_());
        return pos;
    }
}
