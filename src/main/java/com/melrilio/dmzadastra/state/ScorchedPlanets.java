package com.melrilio.dmzadastra.state;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Client-side cache of scorched surface dimensions.
 */
public final class ScorchedPlanets {

    /**
     * Starts empty so nothing counts as scorched before the first sync.
     */
    private static Set<ResourceLocation> CLIENT_SCORCHED = Set.of();

    private ScorchedPlanets() {}

    public static void setClient(Set<ResourceLocation> scorched) {
        // Snapshot copy; later changes to the caller's set do not leak in.
        CLIENT_SCORCHED = Set.copyOf(scorched);
    }

    public static boolean isScorchedClient(ResourceLocation dim) {
        return CLIENT_SCORCHED.contains(dim);
    }

    /**
     * Maps built-in body names to their surface dimension ids: {@code earth} to {@code minecraft:overworld},
     * {@code namek} to {@code dragonminez:namek}.
     */
    public static boolean isBodyScorchedClient(String namespace, String body) {
        return switch (body) {
            case "earth" -> isScorchedClient(new ResourceLocation("minecraft", "overworld"));
            case "namek" -> isScorchedClient(new ResourceLocation("dragonminez", "namek"));
            // Any other body is looked up as namespace:body, e.g. ("ad_astra", "mars") checks
            // ad_astra:mars.
            default -> isScorchedClient(new ResourceLocation(namespace, body));
        };
    }
}
