/*
 * GeckoLib block entity for super dragon balls. It holds an animation cache, registers no
 * animation controllers, takes its render tick from GeckoLib's utilities, and reports the ball's
 * star count from the DMZ ball type of its block.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.block.custom.DragonBallBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtils;

public class SuperDragonBallBlockEntity extends BlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SuperDragonBallBlockEntity(BlockPos pos, BlockState state) {
        super(DmzAdAstraBlockEntities.SUPER_DRAGON_BALL.get(), pos, state);
    }

    public int getStars() {
        // Reads the star count from the ball type of the block in this entity's state; if that
        // block is not a DragonBallBlock, 1 is returned as a fallback.
        if (m_58900_().m_60734_() instanceof DragonBallBlock db) {
            return db.getBallType().getStars();
        }
        return 1;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // no animation.
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public double getTick(Object entity) {
        return RenderUtils.getCurrentTick();
    }
}
