// Stand-in for Pehkui (a kind of scale, keeping one ScaleData per entity).
package virtuoel.pehkui.api;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.Entity;

public class ScaleType {
    private final Map<Entity, ScaleData> data = Collections.synchronizedMap(new WeakHashMap<>());

    public ScaleData getScaleData(Entity entity) { return data.computeIfAbsent(entity, e -> new ScaleData()); }
}
