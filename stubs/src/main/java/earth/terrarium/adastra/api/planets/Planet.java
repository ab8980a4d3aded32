// Stand-in for Ad Astra (a planet or orbit read from data/*/planets/*.json).
package earth.terrarium.adastra.api.planets;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** orbit: this surface's orbit dimension; orbitOf: for an orbit, the surface it circles. */
public record Planet(ResourceKey<Level> dimension, Optional<ResourceKey<Level>> orbit,
        Optional<ResourceKey<Level>> orbitOf, float gravity, boolean oxygen, int temperature, int tier) {
    public Optional<ResourceKey<Level>> getOrbitPlanet() { return orbitOf; }
    public boolean isSpace() { return orbitOf.isPresent(); }
}
