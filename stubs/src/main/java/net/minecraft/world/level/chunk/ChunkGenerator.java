// Stand-in for Minecraft (a chunk generator: terrain fill, structure steps, decoration; decoded by type id).
package net.minecraft.world.level.chunk;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class ChunkGenerator {
    private final BiomeSource biomeSource;

    protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

    protected abstract Codec<? extends ChunkGenerator> m_6909_();

    public BiomeSource m_62218_() { return biomeSource; }

    /** Host: lays down the base terrain of a fresh chunk. */
    public abstract void fillFromNoise(ChunkAccess chunk);

    public void m_255037_(RegistryAccess registries, ChunkGeneratorStructureState state, StructureManager structures,
                          ChunkAccess chunk, StructureTemplateManager templates) {
    }

    public void m_223076_(WorldGenLevel level, StructureManager structures, ChunkAccess chunk) {
    }

    /** Features step (plants, trees); nothing by default. */
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structures) {
    }

    /** Host: a new chunk through the generation steps in order. */
    public LevelChunk generate(ServerLevel level, ChunkPos pos) {
        // Vanilla runs these steps as separate chunk stages, with biome, surface and carver stages
        // between the terrain fill and the features; here they all run at once on one new chunk.
        LevelChunk chunk = new LevelChunk(level, pos);
        StructureManager structures = new StructureManager();
        m_255037_(level.m_9598_(), new ChunkGeneratorStructureState(), structures, chunk, new StructureTemplateManager());
        m_223076_(level, structures, chunk);
        fillFromNoise(chunk);
        m_213609_(level, chunk, structures);
        return chunk;
    }

    /** Host: registers the vanilla generator types (once). */
    public static synchronized void bootstrap() {
        // Vanilla also registers a debug generator type. Only these two ids are known here, so
        // fromJson rejects any other type.
        if (!BuiltInRegistries.CHUNK_GENERATOR.containsKey(new ResourceLocation("noise"))) {
            BuiltInRegistries.CHUNK_GENERATOR.register(new ResourceLocation("noise"), NoiseBasedChunkGenerator.CODEC);
            BuiltInRegistries.CHUNK_GENERATOR.register(new ResourceLocation("flat"), FlatLevelSource.CODEC);
        }
    }

    /** Host: decodes {"type": id, ...} with the codec registered under that id. */
    public static ChunkGenerator fromJson(JsonElement json) {
        bootstrap();
        String type = json.getAsJsonObject().get("type").getAsString();
        Codec<? extends ChunkGenerator> codec = BuiltInRegistries.CHUNK_GENERATOR.get(new ResourceLocation(type));
        if (codec == null) throw new IllegalArgumentException("Unknown chunk generator type " + type);
        DataResult<? extends ChunkGenerator> result = codec.parse(JsonOps.INSTANCE, json);
        return result.getOrThrow(false, msg -> {});
    }
}
