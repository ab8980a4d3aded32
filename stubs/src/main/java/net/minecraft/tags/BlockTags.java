// Stand-in for Minecraft (block tags, read from data/<ns>/tags/blocks/<path>.json on the class path).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_13106_ = create("logs");

    private static final Map<ResourceLocation, Set<ResourceLocation>> LOADED = new HashMap<>();

    private BlockTags() {}

    private static TagKey<Block> create(String path) {
        return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", path));
    }

    /** Host: whether the block with this registry id is in the tag. */
    public static boolean contains(TagKey<Block> tag, @Nullable ResourceLocation blockId) {
        return blockId != null && members(tag.location()).contains(blockId);
    }

    /** Host: block ids of a tag (nested "#tags" expanded), merged over every copy on the class path. */
    public static synchronized Set<ResourceLocation> members(ResourceLocation tag) {
        Set<ResourceLocation> ids = LOADED.get(tag);
        if (ids != null) return ids;
        LOADED.put(tag, Collections.emptySet()); // guards against cycles
        ids = new HashSet<>();
        String path = "data/" + tag.m_135827_() + "/tags/blocks/" + tag.m_135815_() + ".json";
        try {
            ClassLoader cl = BlockTags.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources(path);
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) ids.clear();
                    for (JsonElement e : o.getAsJsonArray("values")) {
                        // The required flag of an object entry is not read, so its id is added
                        // even when it is optional. Minecraft skips an optional id that does not
                        // exist.
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) ids.addAll(members(new ResourceLocation(v.substring(1))));
                        else ids.add(new ResourceLocation(v));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ids = Set.copyOf(ids);
        LOADED.put(tag, ids);
        return ids;
    }
}
