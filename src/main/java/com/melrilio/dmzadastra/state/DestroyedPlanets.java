package com.melrilio.dmzadastra.state;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Client-side cache of destroyed planet surfaces and the moon.
 *
 * <p>Earth maps to {@code minecraft:overworld} or {@code ad_astra:earth}; the moon maps to the moon flag
 * or {@code ad_astra:moon}.
 */
public final class DestroyedPlanets {

    /**
     * Replaced wholesale by setClient, never mutated in place; starts empty so lookups before the
     * first sync report nothing destroyed.
     */
    private static Set<ResourceLocation> CLIENT_DESTROYED = Set.of();
    private static boolean CLIENT_MOON_DESTROYED = false;

    private DestroyedPlanets() {}

    public static void setClient(Set<ResourceLocation> destroyed, boolean moon) {
        // Copying detaches the cache from the caller's set; Set.copyOf throws on a null set or
        // null element.
        CLIENT_DESTROYED = Set.copyOf(destroyed);
        CLIENT_MOON_DESTROYED = moon;
    }

    public static boolean isSurfaceDestroyedClient(ResourceLocation dim) {
        return CLIENT_DESTROYED.contains(dim);
    }

    public static boolean isMoonDestroyedClient() {
        return CLIENT_MOON_DESTROYED;
    }

    /**
     * Earth and moon each accept either of two ids, so one destroyed entry is enough; other bodies
     * use namespace:body directly.
     */
    public static boolean isBodyDestroyedClient(String namespace, String body) {
        return switch (body) {
            case "earth" -> isSurfaceDestroyedClient(new ResourceLocation("minecraft", "overworld"))
                    || isSurfaceDestroyedClient(new ResourceLocation("ad_astra", "earth"));
            case "moon" -> CLIENT_MOON_DESTROYED
                    || isSurfaceDestroyedClient(new ResourceLocation("ad_astra", "moon"));
            default -> isSurfaceDestroyedClient(new ResourceLocation(namespace, body));
        };
    }
}
