// Stand-in for Minecraft (something that can create a menu for a player).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /**
     * Minecraft's version also takes the player's inventory and supplies a display name.
     */
    AbstractContainerMenu createMenu(int containerId, Player player);
}
