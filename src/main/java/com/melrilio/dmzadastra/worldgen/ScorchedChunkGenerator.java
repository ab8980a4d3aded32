/*
 * Builds on the noise-based generator but adds no structure starts and leaves m_223076_ empty.
 * During m_213609_ it runs the parent step only when DmzAdAstraCommonConfig.scorchedFeatures() is
 * true, then always passes the chunk to ScorchConverter.convert. CODEC writes the biome source and
 * settings so the generator can be stored and rebuilt.
 */
package com.melrilio.dmzadastra.worldgen;

import com.melrilio.dmzadastra.DmzAdAstraCommonConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ScorchedChunkGenerator extends NoiseBasedChunkGenerator {

    /**
     * The settings field is read through the stored holder, because the constructor passes it to
     * super and keeps its own copy of the reference.
     */
    public static final Codec<ScorchedChunkGenerator> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(ChunkGenerator::m_62218_),
            NoiseGeneratorSettings.f_64431_.fieldOf("settings").forGetter(g -> g.settings)
    ).apply(inst, ScorchedChunkGenerator::new));

    // Se guarda para poder serializarlo en el codec.
    private final Holder<NoiseGeneratorSettings> settings;

    public ScorchedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource, settings);
        this.settings = settings;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        return CODEC;
    }

    /**
     * With this body empty, no structure starts are ever created in these chunks.
     */
    @Override
    public void m_255037_(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState,
            StructureManager structureManager, ChunkAccess chunk, StructureTemplateManager templateManager) {
        // Sin estructuras.
    }

    @Override
    public void m_223076_(WorldGenLevel level, StructureManager structureManager, ChunkAccess chunk) {
        // No hace nada.
    }

    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        // 1) paso del padre solo si la config lo activa 2) conversion a superficie carbonizada

	        if (DmzAdAstraCommonConfig.scorchedFeatures()) {

            // The config is read on every chunk, so changing it affects only chunks generated
            // afterwards.
            super.m_213609_(level, chunk, structureManager);

        }

	        // The conversion runs whatever the config says, so every chunk ends up scorched.
	        ScorchConverter.convert(chunk);
    }
}
