// Stand-in for Minecraft's RandomSource: the game's seeded random numbers.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource m_216327_() { return create(); }

    static RandomSource create(long seed) { return new LegacyRandomSource(seed); }

    void setSeed(long seed);
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();
    double nextGaussian();

    default int m_188503_(int bound) { return nextInt(bound); }
    default double m_188500_() { return nextDouble(); }
    default float m_188501_() { return nextFloat(); }
    default long m_188505_() { return nextLong(); }
    default double m_188583_() { return nextGaussian(); }
    /**
     * When min >= max this returns min; Minecraft's RandomSource throws IllegalArgumentException
     * instead.
     */
    default int nextInt(int min, int max) { return min >= max ? min : min + nextInt(max - min); }
    default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
    default int m_216339_(int min, int max) { return nextInt(min, max); }
}
