// Stand-in for DragonMineZ (a dragon-ball block of one star of one ball set).
package com.dragonminez.common.init.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class DragonBallBlock extends Block implements EntityBlock {
    private final DragonBallType type;
    private final String ballSetId;

    public DragonBallBlock(BlockBehaviour.Properties properties, DragonBallType type, String ballSetId) {
        super(properties);
        this.type = type;
        this.ballSetId = ballSetId;
    }

    public DragonBallType getBallType() { return type; }
    public String getBallSetId() { return ballSetId; }

    /** DMZ's ball has no block entity of its own here; subclasses may give one. */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return null; }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.SUCCESS;
    }
}
