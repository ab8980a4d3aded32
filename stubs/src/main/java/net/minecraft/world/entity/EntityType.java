// Stand-in for Minecraft (an entity type: factory, size, category, and entity-type tags from data files).
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathData;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f));

    private static Map<ResourceLocation, JsonElement[]> tagFiles;
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String id;

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
        this.factory = factory; this.category = category; this.width = width; this.height = height; this.id = id;
    }

    private static <T extends Entity> EntityType<T> register(String path, Builder<T> b) {
        EntityType<T> t = b.m_20712_("minecraft:" + path);
        BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation(path), t);
        return t;
    }

    /** create: a new entity of this type (not yet added to the level). */
    public T m_20615_(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    /** is(tag): the type's registry id is listed by data/<ns>/tags/entity_types/<path>.json (merged, #refs followed). */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        ResourceLocation me = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return me != null && resolve(tag.location(), new HashSet<>()).contains(me);
    }

    private static synchronized Set<ResourceLocation> resolve(ResourceLocation tag, Set<ResourceLocation> seen) {
        if (tagFiles == null) {
            Map<ResourceLocation, JsonElement[]> m = new HashMap<>();
            ClasspathData.visit("tags/entity_types", (id, json) -> m.merge(id, new JsonElement[]{json}, (a, b) -> {
                JsonElement[] c = java.util.Arrays.copyOf(a, a.length + 1); c[a.length] = b[0]; return c; }));
            tagFiles = m;
        }
        Set<ResourceLocation> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        for (JsonElement file : tagFiles.getOrDefault(tag, new JsonElement[0])) {
            JsonObject o = file.getAsJsonObject();
            if (o.has("replace") && o.get("replace").getAsBoolean()) out.clear();
            for (JsonElement v : o.getAsJsonArray("values")) {
                // As in this stub's block tags, the required flag is not read, so an optional id
                // is listed even when Minecraft would skip it.
                String s = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                if (s.startsWith("#")) out.addAll(resolve(new ResourceLocation(s.substring(1)), seen));
                else out.add(new ResourceLocation(s));
            }
        }
        return out;
    }

    /**
     * This gives the id passed to build, for example "minecraft:player" for PLAYER. Minecraft's
     * entity type gives its translation key instead.
     */
    @Override public String toString() { return id; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        /** of. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        /** sized. */
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /** build: the id is informational (registration gives the registry id). */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, id); }
    }
}
