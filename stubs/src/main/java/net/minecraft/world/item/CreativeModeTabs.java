// Stand-in for Minecraft (keys of the vanilla creative tabs the mod fills).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    private CreativeModeTabs() {}

    /** TOOLS_AND_UTILITIES */
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    /** NATURAL_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks");

    /** Host: every tab key, for the loader's BuildCreativeModeTabContentsEvent. */
    public static List<ResourceKey<CreativeModeTab>> keys() { return List.of(f_256869_, f_256776_); }

    private static ResourceKey<CreativeModeTab> key(String path) {
        return ResourceKey.m_135785_(Registries.CREATIVE_MODE_TAB, new ResourceLocation("minecraft", path));
    }
}
