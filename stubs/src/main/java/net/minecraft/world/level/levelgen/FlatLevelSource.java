// Stand-in for Minecraft (the "minecraft:flat" generator: fixed layers from min y up; no layers = void).
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class FlatLevelSource extends ChunkGenerator {
    /** One layer: `height` blocks of `block`. */
    public record Layer(BlockState state, int height) {
        /**
         * Any int height decodes here, while vanilla limits a layer's height to a fixed range.
         */
        static final Codec<Layer> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.STRING.xmap(id -> Blocks.byId(id).m_49966_(), st -> BuiltInRegistries.BLOCK.getKey(st.m_60734_()).toString())
                        .fieldOf("block").forGetter(Layer::state),
                Codec.INT.fieldOf("height").forGetter(Layer::height)
        ).apply(i, Layer::new));
    }

    public record Settings(List<Layer> layers) {
        static final Codec<Settings> CODEC = RecordCodecBuilder.create(i -> i.group(
                Layer.CODEC.listOf().fieldOf("layers").forGetter(Settings::layers)
        ).apply(i, Settings::new));
    }

    public static final Codec<FlatLevelSource> CODEC = RecordCodecBuilder.create(i -> i.group(
            Settings.CODEC.fieldOf("settings").forGetter(FlatLevelSource::settings)
    ).apply(i, FlatLevelSource::new));

    private final Settings settings;

    public FlatLevelSource(Settings settings) {
        // The biome is always plains here, whereas vanilla flat settings carry a biome field that
        // chooses it.
        super(BiomeSource.fixed("minecraft:plains"));
        this.settings = settings;
    }

    public Settings settings() { return settings; }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() { return CODEC; }

    @Override
    public void fillFromNoise(ChunkAccess chunk) {
        ChunkPos cp = chunk.m_7697_();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        int y = chunk.m_141937_();
        for (Layer layer : settings.layers()) {
            for (int n = 0; n < layer.height() && y < chunk.m_151558_(); n++, y++) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) chunk.m_6978_(m.m_122178_(cp.m_45604_() + x, y, cp.m_45605_() + z), layer.state(), false);
                }
            }
        }
    }
}
