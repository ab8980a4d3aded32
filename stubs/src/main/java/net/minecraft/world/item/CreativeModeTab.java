// Stand-in for Minecraft (a creative inventory tab; contents come from BuildCreativeModeTabContentsEvent).
package net.minecraft.world.item;

public class CreativeModeTab {
}
