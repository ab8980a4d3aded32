// Stand-in for Ad Astra (planet lookups; planets loaded once from every data/*/planets/*.json).
package earth.terrarium.adastra.api.planets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathData;
import net.minecraft.world.level.Level;

public final class PlanetApi {
    public static final PlanetApi API = new PlanetApi();
    private Map<ResourceKey<Level>, Planet> planets;

    private synchronized Map<ResourceKey<Level>, Planet> planets() {
        if (planets == null) {
            Map<ResourceKey<Level>, Planet> map = new LinkedHashMap<>();
            for (JsonElement e : ClasspathData.list("planets").values()) {
                JsonObject o = e.getAsJsonObject();
                ResourceKey<Level> dim = key(o.get("dimension").getAsString());
                Optional<ResourceKey<Level>> orbit = o.has("orbit") ? Optional.of(key(o.get("orbit").getAsString())) : Optional.empty();
                float gravity = o.has("gravity") ? o.get("gravity").getAsFloat() : 1f;
                int tier = o.has("tier") ? o.get("tier").getAsInt() : 1;
                map.put(dim, new Planet(dim, orbit, Optional.empty(), gravity,
                        !o.has("oxygen") || o.get("oxygen").getAsBoolean(),
                        o.has("temperature") ? o.get("temperature").getAsInt() : 20, tier));
                // space around a planet: no air, cold, light
                orbit.ifPresent(k -> map.put(k, new Planet(k, Optional.empty(), Optional.of(dim), 0.1f, false, -270, tier)));
            }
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
