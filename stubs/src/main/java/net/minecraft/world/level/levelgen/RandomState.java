// Stand-in for Minecraft's RandomState: the noises a world's seed gives its generator. The stand-in's
// climate is simplex noise per parameter over the biome cells (quarter blocks), at the surface depth.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

public final class RandomState {
    private final Climate.Sampler sampler;

    public RandomState(long seed) {
        RandomSource random = RandomSource.create(seed);
        SimplexNoise temperature = new SimplexNoise(random), humidity = new SimplexNoise(random), continentalness = new SimplexNoise(random), erosion = new SimplexNoise(random), weirdness = new SimplexNoise(random);
        this.sampler = (x, y, z) -> Climate.target((float) temperature.getValue(x * 0.004, z * 0.004), (float) humidity.getValue(x * 0.004, z * 0.004),
                (float) continentalness.getValue(x * 0.004, z * 0.004), (float) erosion.getValue(x * 0.004, z * 0.004), 0.0F, (float) weirdness.getValue(x * 0.004, z * 0.004));
    }

    public Climate.Sampler sampler() { return sampler; }
}
