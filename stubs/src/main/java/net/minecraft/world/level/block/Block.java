// Stand-in for Minecraft (a block type with its single default state).
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }

    /** State to place, or null to refuse the placement. */
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    @Override
    public String toString() { return defaultState.toString(); }
}
