// Stand-in for Minecraft (structure bookkeeping handed to generators; the host places no structures).
package net.minecraft.world.level;

public class StructureManager {
}
