// Stand-in for Minecraft's BiomeSource: which biome the generator puts at a position.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler);
}
