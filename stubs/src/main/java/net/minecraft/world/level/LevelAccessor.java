// Stand-in for Minecraft (a world as seen by game logic: server and side).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public interface LevelAccessor extends LevelReader {
    @Nullable
    MinecraftServer m_7654_();

    boolean m_5776_();
}
