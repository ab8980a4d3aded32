// Stand-in for Ad Astra (provider that creates the planet selection menu).
package earth.terrarium.adastra.common.menus.base;

import earth.terrarium.adastra.common.menus.PlanetsMenu;
import earth.terrarium.botarium.common.menu.ExtraDataMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class PlanetsMenuProvider implements ExtraDataMenuProvider {
    public PlanetsMenuProvider() {}

    @Override
    public AbstractContainerMenu createMenu(int id, Player player) { return new PlanetsMenu(id); }
}
