// Stand-in for DataFixerUpper: a two-way conversion between a value and a data format given by DynamicOps.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /**
     * Here a Decoder returns only the value. In DataFixerUpper it returns a Pair of the value and
     * the remaining input, and parse then drops the remainder.
     */
    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return encoder.encode(ops, input);
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input);
            }
        };
    }

    interface Encoder<A> {
        <T> DataResult<T> encode(DynamicOps<T> ops, A input);
    }

    interface Decoder<A> {
        <T> DataResult<A> decode(DynamicOps<T> ops, T input);
    }

    Codec<Boolean> BOOL = of(new Encoder<>() {
        public <T> DataResult<T> encode(DynamicOps<T> ops, Boolean v) {
            return DataResult.success(ops.createBoolean(v));
        }
    }, new Decoder<>() {
        public <T> DataResult<Boolean> decode(DynamicOps<T> ops, T in) {
            return ops.getBooleanValue(in);
        }
    });
    Codec<Byte> BYTE = numeric(Number::byteValue, (ops, v) -> ops.createByte(v));
    Codec<Short> SHORT = numeric(Number::shortValue, (ops, v) -> ops.createShort(v));
    Codec<Integer> INT = numeric(Number::intValue, (ops, v) -> ops.createInt(v));
    Codec<Long> LONG = numeric(Number::longValue, (ops, v) -> ops.createLong(v));
    Codec<Float> FLOAT = numeric(Number::floatValue, (ops, v) -> ops.createFloat(v));
    Codec<Double> DOUBLE = numeric(Number::doubleValue, (ops, v) -> ops.createDouble(v));
    Codec<String> STRING = of(new Encoder<>() {
        public <T> DataResult<T> encode(DynamicOps<T> ops, String v) {
            return DataResult.success(ops.createString(v));
        }
    }, new Decoder<>() {
        public <T> DataResult<String> decode(DynamicOps<T> ops, T in) {
            return ops.getStringValue(in);
        }
    });

    private static <N extends Number> Codec<N> numeric(Function<Number, N> convert, NumberWriterFn<N> writer) {
        return of(new Encoder<>() {
            public <T> DataResult<T> encode(DynamicOps<T> ops, N v) {
                return DataResult.success(writer.create(ops, v));
            }
        }, new Decoder<>() {
            public <T> DataResult<N> decode(DynamicOps<T> ops, T in) {
                return ops.getNumberValue(in).map(convert);
            }
        });
    }

    interface NumberWriterFn<N> {
        Object write(DynamicOps<Object> ops, N value);

        @SuppressWarnings("unchecked")
        default <T> T create(DynamicOps<T> ops, N value) {
            return (T) write((DynamicOps<Object>) ops, value);
        }
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encodeStart(ops, a));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(a -> (DataResult<S>) to.apply(a));
            }
        };
    }

    /**
     * DataFixerUpper's fieldOf works on MapLike input and a RecordBuilder, while this stub reads
     * and writes a plain Map with string keys.
     */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input.keySet()) : self.parse(ops, value);
            }

            @Override
            public <T> DataResult<Void> encode(A input, DynamicOps<T> ops, Map<String, T> output) {
                return self.encodeStart(ops, input).map(t -> {
                    output.put(name, t);
                    return null;
                });
            }
        };
    }
}
