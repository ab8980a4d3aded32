// Stand-in for Minecraft (a block shape; here a single box or nothing).
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.phys.AABB;

/**
 * Holds at most one box. Minecraft's shapes can combine several boxes.
 */
public final class VoxelShape {
    @Nullable
    private final AABB box;

    VoxelShape(@Nullable AABB box) { this.box = box; }

    public boolean isEmpty() { return box == null; }

    /** Bounding box in block-local coordinates; throws when empty. */
    public AABB bounds() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }
}
