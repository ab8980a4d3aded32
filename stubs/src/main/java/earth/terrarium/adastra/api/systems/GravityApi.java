// Stand-in for Ad Astra (gravity of a level relative to Earth's 9.807 m/s²).
package earth.terrarium.adastra.api.systems;

import earth.terrarium.adastra.api.planets.Planet;
import earth.terrarium.adastra.api.planets.PlanetApi;
import net.minecraft.world.level.Level;

public final class GravityApi {
    public static final GravityApi API = new GravityApi();

    public float getGravity(Level level) {
        Planet p = PlanetApi.API.getPlanet(level);
        return p == null ? 1f : p.gravity() / 9.807f;
    }
}
