// Stand-in for Minecraft (plants: flowers, grass, lily pads, a block kind the mod tests for).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BushBlock extends Block {
    public BushBlock(BlockBehaviour.Properties properties) { super(properties); }
}
