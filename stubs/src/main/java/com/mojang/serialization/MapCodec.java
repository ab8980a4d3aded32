// Stand-in for DataFixerUpper (codec for some fields of a map/object).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<Map<String, Object>, DataResult<A>> reader;
    private final BiConsumer<A, Map<String, Object>> writer;

    public MapCodec(Function<Map<String, Object>, DataResult<A>> reader, BiConsumer<A, Map<String, Object>> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public DataResult<A> read(Map<String, Object> map) { return reader.apply(map); }

    public void write(A value, Map<String, Object> out) { writer.accept(value, out); }

    /** Binds this field to the getter that reads it back from the record. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /** The codec reading/writing a whole map with these fields. */
    @SuppressWarnings("unchecked")
    public Codec<A> codec() {
        return Codec.of(v -> v instanceof Map<?, ?> m ? read((Map<String, Object>) m) : DataResult.error(() -> "Not a map: " + v), a -> {
            Map<String, Object> out = new LinkedHashMap<>();
            write(a, out);
            return out;
        });
    }
}
