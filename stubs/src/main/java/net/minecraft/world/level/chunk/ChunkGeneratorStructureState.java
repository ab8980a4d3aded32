// Stand-in for Minecraft (structure placement state handed to generators; empty, no structures here).
package net.minecraft.world.level.chunk;

/**
 * Holds no state in this stub, unlike Minecraft's class, which carries the structure placement
 * data for a seed.
 */
public class ChunkGeneratorStructureState {
}
