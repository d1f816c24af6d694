// Stand-in for Minecraft's WorldgenRandom: the random that world generation reseeds for each chunk,
// decoration step and feature, and for each region of a structure placement. It starts from a seed
// drawn from the random it is made with.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(RandomSource source) {
        super(source.nextLong());
    }

    public long setDecorationSeed(long levelSeed, int minChunkBlockX, int minChunkBlockZ) {
        setSeed(levelSeed);
        long x = nextLong() | 1L, z = nextLong() | 1L;
        long seed = (long) minChunkBlockX * x + (long) minChunkBlockZ * z ^ levelSeed;
        setSeed(seed);
        return seed;
    }

    public void setFeatureSeed(long decorationSeed, int index, int step) {
        setSeed(decorationSeed + index + 10000L * step);
    }

    public void setLargeFeatureWithSalt(long levelSeed, int regionX, int regionZ, int salt) {
        setSeed(regionX * 341873128712L + regionZ * 132897987541L + levelSeed + salt);
    }
}
