// Stand-in for Ad Astra (the planet selection menu a player has open).
package earth.terrarium.adastra.common.menus;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class PlanetsMenu extends AbstractContainerMenu {
    public PlanetsMenu(int containerId) { super(containerId); }
}
