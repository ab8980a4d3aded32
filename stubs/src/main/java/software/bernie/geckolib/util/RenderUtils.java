// Stand-in for GeckoLib (the client tick used as animation clock: the client level's game time).
package software.bernie.geckolib.util;

import net.minecraft.client.Minecraft;

public final class RenderUtils {
    private RenderUtils() {}

    public static double getCurrentTick() {
        var level = Minecraft.m_91087_().f_91073_;
        return level == null ? 0 : level.m_46467_();
    }
}
