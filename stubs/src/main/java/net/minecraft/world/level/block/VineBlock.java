// Stand-in for Minecraft (vines, a block kind the mod tests for).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class VineBlock extends Block {
    public VineBlock(BlockBehaviour.Properties properties) { super(properties); }
}
