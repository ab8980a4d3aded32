// Stand-in for Minecraft (heightmap kinds: which blocks count as the top of a column).
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    private static final Predicate<BlockState> NOT_AIR = s -> !s.m_60795_();
    /**
     * Every non-air block that is not a bush counts here. Vanilla's motion-blocking test also
     * leaves out other non-solid blocks, such as torches.
     */
    private static final Predicate<BlockState> BLOCKS_MOTION = NOT_AIR.and(s -> !(s.m_60734_() instanceof BushBlock));
    private static final Predicate<BlockState> SOLID = BLOCKS_MOTION.and(s -> !s.m_60713_(Blocks.f_49990_) && !s.m_60713_(Blocks.f_49991_));

    public enum Types {
        WORLD_SURFACE_WG(NOT_AIR), WORLD_SURFACE(NOT_AIR), OCEAN_FLOOR_WG(SOLID), OCEAN_FLOOR(SOLID),
        MOTION_BLOCKING(BLOCKS_MOTION), MOTION_BLOCKING_NO_LEAVES(BLOCKS_MOTION.and(s -> !(s.m_60734_() instanceof LeavesBlock)));

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

        public Predicate<BlockState> isOpaque() { return opaque; }
    }
}
