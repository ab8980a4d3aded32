// Stand-in for Minecraft (an entity type's base attribute values, by attribute name).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) { this.values = Map.copyOf(values); }

    /** Host: base value of an attribute (e.g. "generic.max_health"), or 0 when absent. */
    public double getValue(String name) { return values.getOrDefault(name, 0.0); }

    public static class Builder {
        private final Map<String, Double> values = new LinkedHashMap<>();

        /** Host: sets an attribute's base value. */
        public Builder add(String name, double value) { values.put(name, value); return this; }

        /** build. */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
