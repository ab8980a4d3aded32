// Stand-in for Minecraft (anything that names an item: items, and blocks through their block item).
package net.minecraft.world.level;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public interface ItemLike {
    /** Host asItem: an item is itself; anything else resolves to the registered BlockItem of it, or null. */
    @Nullable
    default Item asItem() {
        if (this instanceof Item i) return i;
        for (Map.Entry<ResourceLocation, Item> e : BuiltInRegistries.ITEM.entrySet())
            if (e.getValue() instanceof BlockItem bi && bi.m_40614_() == this) return bi;
        return null;
    }
}
