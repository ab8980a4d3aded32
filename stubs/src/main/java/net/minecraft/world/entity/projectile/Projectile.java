// Stand-in for Minecraft (a projectile with an owner).
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    /**
     * This stays null because the stub has no setOwner, unlike Minecraft.
     */
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** getOwner. */
    @Nullable public Entity m_19749_() { return owner; }
}
