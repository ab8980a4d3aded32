// Stand-in for Botarium (a menu provider that can carry extra data to the client).
package earth.terrarium.botarium.common.menu;

import net.minecraft.world.MenuProvider;

public interface ExtraDataMenuProvider extends MenuProvider {}
