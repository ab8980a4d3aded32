// Stand-in for Ad Astra (planet lookups; planets loaded once from every data/*/planets/*.json).
package earth.terrarium.adastra.api.planets;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathData;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlanetApi {
    public static final PlanetApi API = new PlanetApi();
    private static final Logger LOG = LoggerFactory.getLogger(PlanetApi.class);
    private static final List<String> REQUIRED = List.of("translation", "galaxy", "solar_system", "dimension", "tier",
            "gravity", "days_in_year", "temperature", "solar_power", "oxygen", "button_color");
    private Map<ResourceKey<Level>, Planet> planets;

    synchronized Map<ResourceKey<Level>, Planet> planets() {
        // The planets are read once from the classpath and kept for good; the real mod loads them
        // through a data-pack reload listener, so they change when data is reloaded.
        if (planets == null) {
            Map<ResourceKey<Level>, Planet> map = new LinkedHashMap<>();
            ClasspathData.list("planets").forEach((id, e) -> {
                JsonObject o = e.getAsJsonObject();
                List<String> missing = REQUIRED.stream().filter(f -> !o.has(f)).toList();
                if (!missing.isEmpty()) {
                    LOG.error("Planet {} not loaded: missing {}", id, missing);
                    return;
                }
                ResourceKey<Level> dim = key(o.get("dimension").getAsString());
                Optional<ResourceKey<Level>> orbit = o.has("orbit") ? Optional.of(key(o.get("orbit").getAsString())) : Optional.empty();
                map.put(dim, new Planet(dim, orbit, o.get("gravity").getAsFloat(), o.get("oxygen").getAsBoolean(),
                        o.get("temperature").getAsInt(), o.get("tier").getAsInt()));
            });
            planets = map;
        }
        return planets;
    }

    private static ResourceKey<Level> key(String id) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id));
    }

    public Planet getPlanet(ResourceKey<Level> dimension) { return planets().get(dimension); }
    public Planet getPlanet(Level level) { return getPlanet(level.m_46472_()); }
    public boolean isPlanet(Level level) { Planet p = getPlanet(level); return p != null && !p.isSpace(); }
    public boolean isSpace(Level level) { Planet p = getPlanet(level); return p != null && p.isSpace(); }
}
