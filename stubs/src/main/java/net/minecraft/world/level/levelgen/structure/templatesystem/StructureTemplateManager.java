// Stand-in for Minecraft (structure template store handed to generators; empty, no templates here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * Holds no templates in this stub. Minecraft's manager loads structure templates from resources
 * and saved files.
 */
public class StructureTemplateManager {
}
