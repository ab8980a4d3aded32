// Stand-in for Botarium (opens a provider's menu on a server player).
package earth.terrarium.botarium.common.menu;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.server.level.ServerPlayer;

public final class MenuHooks {
    private static final AtomicInteger IDS = new AtomicInteger();
    private MenuHooks() {}

    public static void openMenu(ServerPlayer player, ExtraDataMenuProvider provider) {
        player.openMenu(provider.createMenu(IDS.incrementAndGet() % 100 + 1, player));
    }
}
