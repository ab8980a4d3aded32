// Stand-in for Minecraft (an item type).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    /**
     * Properties are ignored, unlike in Minecraft.
     */
    public Item(Properties properties) {}

    @Override public Item asItem() { return this; }

    @Override public String toString() {
        Object id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    /** Item settings (none matter to the host). */
    public static class Properties {}
}
