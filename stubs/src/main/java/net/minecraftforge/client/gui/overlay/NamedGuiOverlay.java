// Stand-in for Forge (names a HUD overlay, e.g. minecraft:hotbar).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the id here; Forge's record also holds the overlay itself.
 */
public record NamedGuiOverlay(ResourceLocation id) {}
