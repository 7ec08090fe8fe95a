// Stand-in for DataFixerUpper: encodes a value as entries of a map (fields of a record).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Fields are read from and written to a plain string-keyed Map in this stub, where DataFixerUpper
 * uses MapLike and RecordBuilder.
 */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    public abstract <T> DataResult<Void> encode(A input, DynamicOps<T> ops, Map<String, T> output);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                Map<String, T> out = new LinkedHashMap<>();
                return self.encode(input, ops, out).map(v -> ops.createMap(out));
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> self.decode(ops, map));
            }
        };
    }
}
