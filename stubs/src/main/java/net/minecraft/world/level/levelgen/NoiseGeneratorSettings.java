// Stand-in for Minecraft (terrain settings read by id from data/<ns>/worldgen/noise_settings/<path>.json).
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(int seaLevel, int baseHeight, int variation, BlockState defaultBlock,
                                     BlockState surfaceBlock, BlockState defaultFluid, boolean trees, boolean flowers) {
    public static final ResourceKey<Registry<NoiseGeneratorSettings>> REGISTRY =
            ResourceKey.createRegistryKey(new ResourceLocation("worldgen/noise_settings"));

    public static final Codec<Holder<NoiseGeneratorSettings>> f_64431_ = Codec.STRING.xmap(
            id -> byId(new ResourceLocation(id)),
            h -> ((Holder.Reference<NoiseGeneratorSettings>) h).key().m_135782_().toString());

    /** Host: the registered holder for an id, loading its JSON on first use. */
    public static synchronized Holder<NoiseGeneratorSettings> byId(ResourceLocation id) {
        MappedRegistry<NoiseGeneratorSettings> reg = BuiltInRegistries.byKey(REGISTRY);
        Holder<NoiseGeneratorSettings> h = reg.m_203636_(ResourceKey.m_135785_(REGISTRY, id)).orElse(null);
        return h != null ? h : reg.register(id, load(id));
    }

    /**
     * Vanilla loads these settings from data packs when its registries are built, reads
     * default_block and default_fluid as block-state objects with a Name field, and fails on
     * missing required fields. Here plain block ids are read from the classpath on first use, with
     * defaults for missing keys.
     */
    private static NoiseGeneratorSettings load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/worldgen/noise_settings/" + id.m_135815_() + ".json";
        try (InputStream in = NoiseGeneratorSettings.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Missing noise settings " + path);
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new NoiseGeneratorSettings(num(o, "sea_level", 63), num(o, "base_height", 64), num(o, "variation", 6),
                    block(o, "default_block", "minecraft:stone"), block(o, "surface_block", "minecraft:grass_block"),
                    block(o, "default_fluid", "minecraft:water"), flag(o, "trees"), flag(o, "flowers"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int num(JsonObject o, String k, int def) { return o.has(k) ? o.get(k).getAsInt() : def; }

    private static boolean flag(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    private static BlockState block(JsonObject o, String k, String def) {
        return Blocks.byId(o.has(k) ? o.get(k).getAsString() : def).m_49966_();
    }
}
