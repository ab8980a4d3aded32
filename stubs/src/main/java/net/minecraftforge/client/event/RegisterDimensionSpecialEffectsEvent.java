// Stand-in for Forge (client sky/fog effects per dimension effects id; kept in a host-readable map).
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionSpecialEffectsEvent extends Event {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new ConcurrentHashMap<>();

    public void register(ResourceLocation id, DimensionSpecialEffects effects) { EFFECTS.put(id, effects); }

    /** Host: effects registered so far, by effects id (as named by dimension_type "effects"). */
    public static Map<ResourceLocation, DimensionSpecialEffects> effects() { return EFFECTS; }
}
