// Stand-in for Minecraft (a readable world: blocks plus height bounds).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
}
