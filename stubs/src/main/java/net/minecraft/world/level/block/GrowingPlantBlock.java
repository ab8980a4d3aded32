// Stand-in for Minecraft (kelp/vine-like growing plants, a block kind the mod tests for).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class GrowingPlantBlock extends Block {
    protected GrowingPlantBlock(BlockBehaviour.Properties properties) { super(properties); }
}
