// Stand-in for Minecraft (a generator's biome source, kept as its type id and optional single biome).
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;

public class BiomeSource {
    public static final Codec<BiomeSource> f_47888_ = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("type").forGetter(BiomeSource::type),
            Codec.STRING.optionalFieldOf("biome").forGetter(BiomeSource::biome)
    ).apply(i, BiomeSource::new));

    private final String type;
    private final Optional<String> biome;

    public BiomeSource(String type, Optional<String> biome) {
        this.type = type;
        this.biome = biome;
    }

    /** Host: a "minecraft:fixed" source of one biome. */
    public static BiomeSource fixed(String biome) { return new BiomeSource("minecraft:fixed", Optional.of(biome)); }

    public String type() { return type; }

    public Optional<String> biome() { return biome; }
}
