// Stand-in for Minecraft (a stack of an item with a count and optional NBT tag).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike Minecraft, where an empty stack's item is air, empty stacks here hold a private
 * unregistered item.
 */
public final class ItemStack {
    private static final Item NONE = new Item(new Item.Properties());
    public static final ItemStack EMPTY = new ItemStack(NONE, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike like, int count) {
        Item i = like == null ? null : like.asItem();
        this.item = i == null ? NONE : i;
        this.count = count;
    }

    /** getItem. */
    public Item m_41720_() { return item; }
    /** getOrCreateTag. */
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public boolean isEmpty() { return item == NONE || count <= 0; }

    @Override public String toString() { return count + " " + item; }
}
