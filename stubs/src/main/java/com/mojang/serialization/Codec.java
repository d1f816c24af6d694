// Stand-in for DataFixerUpper's Codec: two-way conversion between a value and a serialized form.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    interface Reader<A> { <T> DataResult<A> parse(DynamicOps<T> ops, T input); }
    interface Writer<A> { <T> DataResult<T> encode(DynamicOps<T> ops, A input); }

    static <A> Codec<A> of(Writer<A> writer, Reader<A> reader) {
        return new Codec<>() {
            @Override public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return reader.parse(ops, input); }
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return writer.encode(ops, input); }
        };
    }

    Codec<String> STRING = of(new Writer<>() {
        public <T> DataResult<T> encode(DynamicOps<T> ops, String input) { return DataResult.success(ops.createString(input)); }
    }, new Reader<>() {
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
    });
    Codec<Boolean> BOOL = of(new Writer<>() {
        public <T> DataResult<T> encode(DynamicOps<T> ops, Boolean input) { return DataResult.success(ops.createBoolean(input)); }
    }, new Reader<>() {
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
    });
    Codec<Number> NUMBER = of(new Writer<>() {
        public <T> DataResult<T> encode(DynamicOps<T> ops, Number input) { return DataResult.success(ops.createNumeric(input)); }
    }, new Reader<>() {
        public <T> DataResult<Number> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input); }
    });
    Codec<Integer> INT = NUMBER.xmap(Number::intValue, i -> i);
    Codec<Float> FLOAT = NUMBER.xmap(Number::floatValue, f -> f);
    Codec<Double> DOUBLE = NUMBER.xmap(Number::doubleValue, d -> d);

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error(() -> "Value " + i + " outside of range [" + min + ":" + max + "]"));
    }

    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.validate(f -> f >= min && f <= max ? DataResult.success(f) : DataResult.error(() -> "Value " + f + " outside of range [" + min + ":" + max + "]"));
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<S> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).flatMap(to::apply); }
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) { return from.apply(input).flatMap(a -> self.encodeStart(ops, a)); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(values -> {
                    List<A> out = new ArrayList<>();
                    for (T value : values) {
                        DataResult<A> element = self.parse(ops, value);
                        // This stub stops at the first failing element and keeps no partial list,
                        // while DataFixerUpper reports the errors of all elements with a partial
                        // result.
                        if (element.isError()) return DataResult.error(element.error().get().messageSupplier());
                        out.add(element.getOrThrow());
                    }
                    return DataResult.success(out);
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> out = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> element = self.encodeStart(ops, value);
                    if (element.isError()) return element;
                    out.add(element.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Map.Entry<String, T> entry : entries.entrySet()) {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(entry.getKey()));
                        DataResult<V> value = valueCodec.parse(ops, entry.getValue());
                        // Like listOf, this stub stops at the first failing entry and keeps no
                        // partial map.
                        if (key.isError()) return DataResult.error(key.error().get().messageSupplier());
                        if (value.isError()) return DataResult.error(value.error().get().messageSupplier());
                        out.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(out);
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<String> key = keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue);
                    DataResult<T> value = valueCodec.encodeStart(ops, entry.getValue());
                    if (key.isError()) return DataResult.error(key.error().get().messageSupplier());
                    if (value.isError()) return value;
                    out.put(key.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.optionalField(name, this);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    /** A value written as a map holding its type (under typeKey) beside the fields of that type's codec. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    T key = map.get(typeKey);
                    if (key == null) return DataResult.error(() -> "No key " + typeKey + " in " + map.keySet());
                    return self.parse(ops, key).flatMap(t -> {
                        MapCodec<? extends E> c = codec.apply(t);
                        if (c == null) return DataResult.error(() -> "Unknown " + typeKey + ": " + t);
                        return ((MapCodec<E>) c).decode(ops, map);
                    });
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
                A t = type.apply(input);
                return self.encodeStart(ops, t).flatMap(key -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    map.put(typeKey, key);
                    return ((MapCodec<E>) codec.apply(t)).encode(input, ops, map).map(ops::createMap);
                });
            }
        };
    }
}
