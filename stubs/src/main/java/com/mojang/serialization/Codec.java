// Stand-in for DataFixerUpper (two-way conversion between values and data, with combinators).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    /** Host: decodes from the plain value tree (see DynamicOps). */
    DataResult<A> read(Object value);

    /** Host: encodes to the plain value tree; may throw on values it cannot encode. */
    Object write(A value);

    static <A> Codec<A> of(Function<Object, DataResult<A>> reader, Function<A, Object> writer) {
        return new Codec<>() {
            @Override public DataResult<A> read(Object value) { return reader.apply(value); }

            @Override public Object write(A value) { return writer.apply(value); }
        };
    }

    Codec<String> STRING = of(v -> v instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + v), s -> s);
    Codec<Boolean> BOOL = of(v -> v instanceof Boolean b ? DataResult.success(b) : DataResult.error(() -> "Not a boolean: " + v), b -> b);
    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    private static <N extends Number> Codec<N> number(Function<Number, N> f) {
        return of(v -> v instanceof Number n ? DataResult.success(f.apply(n)) : DataResult.error(() -> "Not a number: " + v), n -> n);
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.toJava(input)); }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(v -> read(v).map(to), b -> write(from.apply(b)));
    }

    /** Like xmap, but decoding may fail. */
    default <B> Codec<B> comapFlatMap(Function<? super A, DataResult<B>> to, Function<? super B, ? extends A> from) {
        // Unlike Brigadier, which tries only the literal child matching the next word when one
        // does, a matching literal whose subtree fails falls through to argument siblings, and the
        // first child to succeed wins.
        return of(v -> read(v).flatMap(to), b -> write(from.apply(b)));
    }

    /**
     * DataFixerUpper's list codec decodes every element, returning the good ones as a partial
     * result alongside the collected errors; this stub stops at the first bad element with only
     * its index and message.
     */
    default Codec<List<A>> listOf() {
        return of(v -> {
            if (!(v instanceof List<?> l)) return DataResult.error(() -> "Not a list: " + v);
            List<A> out = new ArrayList<>();
            for (int i = 0; i < l.size(); i++) {
                DataResult<A> r = read(l.get(i));
                int at = i;
                if (r.error().isPresent()) return DataResult.error(() -> "[" + at + "]: " + r.error().get().message());
                out.add(r.result().orElse(null));
            }
            return DataResult.success(Collections.unmodifiableList(out));
        }, list -> list.stream().map(this::write).toList());
    }

    /** Required field of a map. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(m -> m.get(name) == null ? DataResult.error(() -> "Missing field '" + name + "'")
                : read(m.get(name)).mapError(e -> name + ": " + e), (a, out) -> out.put(name, write(a)));
    }

    /** Field that reads as the default when absent (or null); written only when not the default. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(m -> m.get(name) == null ? DataResult.success(defaultValue) : read(m.get(name)).mapError(e -> name + ": " + e),
                (a, out) -> {
                    if (!Objects.equals(a, defaultValue)) out.put(name, write(a));
                });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(m -> m.get(name) == null ? DataResult.success(Optional.empty())
                : read(m.get(name)).<Optional<A>>map(Optional::of).mapError(e -> name + ": " + e),
                (a, out) -> a.ifPresent(x -> out.put(name, write(x))));
    }

}
