// Stand-in for Minecraft (the "minecraft:noise" generator: value-noise heightmap terrain, flowers and small trees).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
    /**
     * The settings field decodes only from a string id here, while vanilla also accepts inline
     * settings objects.
     */
    public static final Codec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.create(i -> i.group(
            BiomeSource.f_47888_.fieldOf("biome_source").forGetter(ChunkGenerator::m_62218_),
            NoiseGeneratorSettings.f_64431_.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings)
    ).apply(i, NoiseBasedChunkGenerator::new));

    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() { return CODEC; }

    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }

    private static int hash(int x, int z, int salt) {
        int h = x * 0x27d4eb2d ^ z * 0x165667b1 ^ salt * 0x2c1b3c6d;
        h = (h ^ (h >>> 15)) * 0x85ebca6b;
        return h ^ (h >>> 13);
    }

    // Smoothly interpolated random values on a grid of `cell` blocks, in [-1, 1].
    private static float valueNoise(int x, int z, int cell, int salt) {
        int gx = Math.floorDiv(x, cell), gz = Math.floorDiv(z, cell);
        float fx = (x - gx * cell) / (float) cell, fz = (z - gz * cell) / (float) cell;
        fx = fx * fx * (3 - 2 * fx);
        fz = fz * fz * (3 - 2 * fz);
        float a = corner(gx, gz, salt), b = corner(gx + 1, gz, salt);
        float c = corner(gx, gz + 1, salt), d = corner(gx + 1, gz + 1, salt);
        return a + (b - a) * fx + (c - a + (a - b - c + d) * fx) * fz;
    }

    private static float corner(int gx, int gz, int salt) { return (hash(gx, gz, salt) & 0xFFFF) / 32767.5f - 1; }

    /** Host: y of the top terrain block of a column (before fluid and decoration). */
    public int surfaceHeight(int x, int z) {
        float n = valueNoise(x, z, 32, 1) * 0.7f + valueNoise(x, z, 8, 2) * 0.3f;
        return settings.value().baseHeight() + Math.round(n * settings.value().variation());
    }

    /** Bedrock at min y, default block up to the surface, surface block on dry land, fluid below sea level. */
    @Override
    public void fillFromNoise(ChunkAccess chunk) {
        // Vanilla shapes terrain from 3D density functions with caves and aquifers, and places
        // bedrock and grass in a later surface stage. Here each column is one 2D noise height,
        // filled bottom to top in a single pass.
        NoiseGeneratorSettings s = settings.value();
        BlockState bedrock = Blocks.f_50752_.m_49966_();
        int minY = chunk.m_141937_(), maxY = chunk.m_151558_();
        ChunkPos cp = chunk.m_7697_();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int x = cp.m_45604_(); x < cp.m_45604_() + 16; x++) {
            for (int z = cp.m_45605_(); z < cp.m_45605_() + 16; z++) {
                int h = Math.max(minY, Math.min(maxY - 1, surfaceHeight(x, z)));
                boolean dry = h >= s.seaLevel() - 1;
                int top = Math.min(maxY - 1, Math.max(h, s.seaLevel() - 1));
                for (int y = minY; y <= top; y++) {
                    BlockState st = y == minY ? bedrock : y < h ? s.defaultBlock()
                            : y == h ? (dry ? s.surfaceBlock() : s.defaultBlock()) : s.defaultFluid();
                    chunk.m_6978_(m.m_122178_(x, y, z), st, false);
                }
            }
        }
    }

    /** Flowers, grass and small oak trees (kept inside the chunk) on the surface block, as the settings allow. */
    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structures) {
        // Vanilla places the features each biome lists and may write into neighbouring chunks.
        // This stub knows only the fixed plants and trees below, and keeps tree trunks at least
        // two blocks from the chunk edge.
        NoiseGeneratorSettings s = settings.value();
        ChunkPos cp = chunk.m_7697_();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int x = cp.m_45604_() + lx, z = cp.m_45605_() + lz, r = hash(x, z, 7) & 255;
                int y = chunk.m_5885_(Heightmap.Types.WORLD_SURFACE, x, z);
                if (y + 7 > chunk.m_151558_() || chunk.m_8055_(m.m_122178_(x, y - 1, z)) != s.surfaceBlock()) continue;
                if (s.trees() && r < 2 && lx >= 2 && lx <= 13 && lz >= 2 && lz <= 13) {
                    tree(chunk, m, x, y, z, 4 + (hash(x, z, 8) & 1));
                } else if (s.flowers() && r < 40) {
                    BlockState plant = (r < 6 ? Blocks.POPPY : r < 12 ? Blocks.DANDELION : Blocks.GRASS).m_49966_();
                    chunk.m_6978_(m.m_122178_(x, y, z), plant, false);
                }
            }
        }
    }

    private static void tree(ChunkAccess chunk, BlockPos.MutableBlockPos m, int x, int y, int z, int height) {
        BlockState leaves = Blocks.OAK_LEAVES.m_49966_();
        for (int dy = height - 2; dy <= height + 1; dy++) {
            int r = dy < height ? 2 : 1;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (r == 2 && Math.abs(dx) == 2 && Math.abs(dz) == 2) continue; // round the corners
                    if (chunk.m_8055_(m.m_122178_(x + dx, y + dy, z + dz)).m_60795_()) chunk.m_6978_(m, leaves, false);
                }
            }
        }
        for (int dy = 0; dy < height; dy++) chunk.m_6978_(m.m_122178_(x, y + dy, z), Blocks.OAK_LOG.m_49966_(), false);
    }
}
