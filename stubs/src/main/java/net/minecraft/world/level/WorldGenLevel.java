// Stand-in for Minecraft (the world handed to chunk decoration).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
