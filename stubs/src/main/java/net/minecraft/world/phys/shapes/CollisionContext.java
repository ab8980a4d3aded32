// Stand-in for Minecraft (who is asking for a shape; no entity-specific shapes here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /**
     * Has no methods here. Minecraft's context answers questions such as whether the entity is
     * descending.
     */
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext empty() { return EMPTY; }
}
