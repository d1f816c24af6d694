// Stand-in for DataFixerUpper's Products: the fields a record codec is grouped from, applied to a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;

/**
 * Each P class keeps its grouped field builders in order, and its apply passes them to
 * RecordCodecBuilder.build with a constructor that casts the decoded values by position. The
 * instance argument is ignored here, whereas DataFixerUpper's apply works through the instance's
 * map or ap.
 */
@SuppressWarnings("unchecked")
public final class Products {
    public static final class P1<M, O, T1> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P1(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, java.util.function.Function<T1, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0]));
        }
    }

    public static final class P2<M, O, T1, T2> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P2(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, java.util.function.BiFunction<T1, T2, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1]));
        }
    }

    public static final class P3<M, O, T1, T2, T3> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P3(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    public static final class P4<M, O, T1, T2, T3, T4> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P4(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }

    public static final class P5<M, O, T1, T2, T3, T4, T5> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P5(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
        }
    }

    public static final class P10<M, O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P10(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9]));
        }
    }

    public static final class P12<M, O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12> {
        private final RecordCodecBuilder<O, ?>[] fields;
        @SafeVarargs P12(RecordCodecBuilder<O, ?>... fields) { this.fields = fields; }
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, O> function) {
            return RecordCodecBuilder.build(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11]));
        }
    }
}
