// Stand-in for DataFixerUpper (result of a decode: a value or an error message).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<PartialResult<R>> error() { return error == null ? Optional.empty() : Optional.of(new PartialResult<>(error)); }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) {
        return error == null ? success(f.apply(value)) : new DataResult<>(null, error);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        return error == null ? f.apply(value) : new DataResult<>(null, error);
    }

    public DataResult<R> mapError(UnaryOperator<String> f) { return error == null ? this : new DataResult<>(null, f.apply(error)); }

    /** The value; on error, reports the message and throws. */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        // allowPartial is ignored in this stub, so an error always throws after onError, whereas
        // DataFixerUpper returns the partial result when partial results are allowed and one is
        // present.
        if (error == null) return value;
        onError.accept(error);
        throw new RuntimeException(error);
    }

    public record PartialResult<R>(String message) {}

    @Override public String toString() { return error == null ? "DataResult.success[" + value + "]" : "DataResult.error[" + error + "]"; }
}
