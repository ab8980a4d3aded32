// Stand-in for Minecraft (a damage type, loaded from data/<ns>/damage_type/*.json).
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.ClasspathData;

public record DamageType(String msgId, float exhaustion) {
    /** Host: a fresh DAMAGE_TYPE registry holding every damage_type file on the class path. */
    public static MappedRegistry<DamageType> loadRegistry() {
        MappedRegistry<DamageType> reg = new MappedRegistry<>(Registries.f_268580_);
        ClasspathData.list("damage_type").forEach((id, json) -> {
            JsonObject o = json.getAsJsonObject();
            // A missing exhaustion becomes 0 here, unlike Minecraft, which requires the field.
            reg.register(id, new DamageType(o.get("message_id").getAsString(), o.has("exhaustion") ? o.get("exhaustion").getAsFloat() : 0f));
        });
        return reg;
    }
}
