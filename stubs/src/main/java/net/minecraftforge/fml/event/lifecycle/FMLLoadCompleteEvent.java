// Stand-in for Forge (last loading step, on the mod bus).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * No enqueueWork, unlike Forge's.
 */
public class FMLLoadCompleteEvent extends Event {}
