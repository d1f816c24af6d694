// Stand-in for Minecraft's Climate: the climate points biomes are placed at, and the search for the
// biome whose point is nearest a sampled climate.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class Climate {
    public static long quantizeCoord(float coord) { return (long) (coord * 10000.0F); }

    public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new TargetPoint(quantizeCoord(temperature), quantizeCoord(humidity), quantizeCoord(continentalness), quantizeCoord(erosion), quantizeCoord(depth), quantizeCoord(weirdness));
    }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
    }

    public record Parameter(long min, long max) {
        public static Parameter point(float value) { return span(value, value); }
        public static Parameter span(float min, float max) { return new Parameter(quantizeCoord(min), quantizeCoord(max)); }

        long distance(long value) { return value > max ? value - max : value < min ? min - value : 0; }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, long offset) {
        long fitness(TargetPoint p) {
            return square(temperature.distance(p.temperature())) + square(humidity.distance(p.humidity())) + square(continentalness.distance(p.continentalness()))
                    + square(erosion.distance(p.erosion())) + square(depth.distance(p.depth())) + square(weirdness.distance(p.weirdness())) + square(offset);
        }

        private static long square(long v) { return v * v; }

        public List<Parameter> parameterSpace() { return List.of(temperature, humidity, continentalness, erosion, depth, weirdness, new Parameter(offset, offset)); }
    }

    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {}

    /** Gives the climate at a position, in quarter-block (biome cell) coordinates. */
    public interface Sampler {
        TargetPoint sample(int x, int y, int z);
    }

    public static class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            if (values.isEmpty()) throw new IllegalArgumentException("Need at least one value");
            this.values = values;
        }

        public List<Pair<ParameterPoint, T>> values() { return values; }

        /** The value whose point is nearest the target; the first of equally near ones. */
        public T findValue(TargetPoint target) {
            Pair<ParameterPoint, T> best = values.getFirst();
            // This stub compares the target with every entry in turn; Minecraft's list instead
            // searches a tree index that it builds once from the entries.
            for (Pair<ParameterPoint, T> value : values) if (value.getFirst().fitness(target) < best.getFirst().fitness(target)) best = value;
            return best.getSecond();
        }
    }
}
