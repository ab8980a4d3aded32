// Stand-in for Ad Astra (a planet or orbit read from data/*/planets/*.json; gravity in m/s²).
package earth.terrarium.adastra.api.planets;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** orbit: this surface's orbit dimension; a planet without one is space. */
public record Planet(ResourceKey<Level> dimension, Optional<ResourceKey<Level>> orbit,
        float gravity, boolean oxygen, int temperature, int tier) {
    /** For an orbit, the planet whose orbit is this dimension. */
    public Optional<ResourceKey<Level>> getOrbitPlanet() {
        return PlanetApi.API.planets().values().stream()
                .filter(p -> p.orbit.equals(Optional.of(dimension))).map(Planet::dimension).findFirst();
    }

    public boolean isSpace() { return orbit.isEmpty(); }
}
