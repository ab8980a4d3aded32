// Stand-in for Minecraft (an item that places its block).
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    /** getBlock. */
    public Block m_40614_() { return block; }

    /** Host place: asks the block for its placement state (null refuses), then sets it at the clicked spot. */
    public InteractionResult place(BlockPlaceContext ctx) {
        BlockState state = block.m_5573_(ctx);
        if (state == null || !ctx.m_43725_().setBlock(ctx.m_8083_(), state)) return InteractionResult.FAIL;
        // Here the stack is not shrunk and no sound plays, unlike Minecraft.
        return InteractionResult.SUCCESS;
    }
}
