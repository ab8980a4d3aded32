/*
 * DMZ dragon ball block tied to the "super" set string, adding a Super Shenlong activation effect
 * and optional placement spacing. Each block creates a SuperDragonBallBlockEntity. On the server,
 * a click asks SuperShenlongMultiblock whether the ball is part of a complete seven-ball H, and if
 * it is, plays particles and a sound at the pattern's centre before DMZ's own click handling runs.
 * Placement is refused when the config enforces spacing and another super ball lies within the
 * scan box.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.block.custom.DragonBallBlock;
import com.dragonminez.common.init.block.custom.DragonBallType;
import com.melrilio.dmzadastra.DmzAdAstraConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SuperDragonBallBlock extends DragonBallBlock {

    /**
     * Spacing in blocks; tooCloseToAnotherBall scans MIN_SPACING - 1 blocks out along each axis.
     */
    private static final int MIN_SPACING = 3;

    public SuperDragonBallBlock(BlockBehaviour.Properties properties, DragonBallType type) {
        // Passes "super" to DMZ's constructor, the same string SuperBallScatter uses as its ball
        // set id.
        super(properties, type, "super");
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SuperDragonBallBlockEntity(pos, state);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            // findCompleteH returns null unless the clicked block is a super ball inside a full H
            // of seven distinct types.
            List<BlockPos> pattern = SuperShenlongMultiblock.findCompleteH(level, pos);
            if (pattern != null && level instanceof ServerLevel server) {
                playMultiblockActivation(server, SuperShenlongMultiblock.center(pattern));
            }
        }
        // The effect is added on top of the parent's handling, whose result is returned in every
        // case.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    private static void playMultiblockActivation(ServerLevel server, BlockPos center) {
        server.m_8767_(ParticleTypes.f_123810_,
                center.m_123341_() + 0.5, center.m_123342_() + 1.2, center.m_123343_() + 0.5,
                60, 1.8, 1.8, 1.8, 0.03);
        server.m_5594_(null, center, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0F, 1.2F);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Optionally refuse placement right next to another super ball.
        if (DmzAdAstraConfig.superEnforceSpacing()
                && tooCloseToAnotherBall(context.m_43725_(), context.m_8083_())) {
            // Returning null instead of a state is how the refusal is signalled to the placement
            // code.
            return null;
        }
        return super.m_5573_(context);
    }

    private static boolean tooCloseToAnotherBall(LevelReader level, BlockPos pos) {
        // With MIN_SPACING 3, r is 2, so the scan covers offsets -2..2 on each axis: a 5x5x5 box
        // of 125 positions, 124 once pos is skipped. A ball at (+2,+2,+2) is still too close; one
        // 3 blocks away on any axis is outside the box.
        int r = MIN_SPACING - 1;
        for (BlockPos p : BlockPos.m_121940_(pos.m_7918_(-r, -r, -r), pos.m_7918_(r, r, r))) {
            // The target position itself is skipped, so only other positions can count as a nearby
            // ball.
            if (p.m_123341_() == pos.m_123341_() && p.m_123342_() == pos.m_123342_() && p.m_123343_() == pos.m_123343_()) continue;
            if (level.m_8055_(p).m_60734_() instanceof SuperDragonBallBlock) return true;
        }
        return false;
    }
}
