/*
 * Detects whether a clicked super dragon ball is part of a flat H of seven super balls on one Y
 * level, spaced SPACING blocks apart, with all seven ball types distinct, and finds the centre of
 * that pattern. findCompleteH places the clicked ball in each slot of both H orientations in turn
 * and returns the first complete match. center averages the matched positions.
 */
package com.melrilio.dmzadastra.content;

import com.dragonminez.common.init.block.custom.DragonBallType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class SuperShenlongMultiblock {

    public static final int SPACING = 3;

    /**
     * With SPACING 3, the whole H fits in a 7x7 square with offsets 0..6.
     */
    private static final int SPAN = 2 * SPACING;

    // H shape in both orientations: two parallel rows of three plus the centre ball.
    private static final int[][][] TEMPLATES = {
            { {0, 0}, {0, SPACING}, {0, SPAN}, {SPAN, 0}, {SPAN, SPACING}, {SPAN, SPAN}, {SPACING, SPACING} },
            { {0, 0}, {SPACING, 0}, {SPAN, 0}, {0, SPAN}, {SPACING, SPAN}, {SPAN, SPAN}, {SPACING, SPACING} }
    };

    private SuperShenlongMultiblock() {
    }

    @Nullable
    public static List<BlockPos> findCompleteH(BlockGetter level, BlockPos clicked) {
        if (!(level.m_8055_(clicked).m_60734_() instanceof SuperDragonBallBlock)) return null;
        int y = clicked.m_123342_();
        for (int[][] template : TEMPLATES) {
            for (int[] role : template) {
                // Treats the clicked ball as this template slot and subtracts the slot offset to
                // get the corner; for example, a click at X 10, Z 20 taken as the centre slot
                // (3,3) gives the corner (7,17).
                int cornerX = clicked.m_123341_() - role[0];
                int cornerZ = clicked.m_123343_() - role[1];
                List<BlockPos> found = collectPattern(level, template, cornerX, y, cornerZ);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Nullable
    private static List<BlockPos> collectPattern(BlockGetter level, int[][] template,
                                                 int cornerX, int y, int cornerZ) {
        List<BlockPos> found = new ArrayList<>(7);
        Set<DragonBallType> distinct = new HashSet<>();
        for (int[] off : template) {
            BlockPos p = new BlockPos(cornerX + off[0], y, cornerZ + off[1]);
            if (!(level.m_8055_(p).m_60734_() instanceof SuperDragonBallBlock ball)) return null;
            found.add(p);
            distinct.add(ball.getBallType());
        }
        // Seven distinct types are required, so an H made entirely of super balls still fails if
        // any type appears twice.
        return distinct.size() == 7 ? found : null;
    }

    public static BlockPos center(List<BlockPos> pattern) {
        long sx = 0, sz = 0;
        int y = pattern.get(0).m_123342_();
        for (BlockPos p : pattern) {
            sx += p.m_123341_();
            sz += p.m_123343_();
        }
        // Integer average of the coordinates. For the first template anchored at (7,17), the X
        // offsets sum to 21 and the Z offsets to 21, giving a mean offset of 3 each, so the centre
        // is (10, y, 20), the middle ball.
        return new BlockPos((int) (sx / pattern.size()), y, (int) (sz / pattern.size()));
    }
}
