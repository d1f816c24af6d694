// Stand-in for Minecraft's BiomeSource: which biome the generator puts at a position, and which
// biomes it can put anywhere.
package net.minecraft.world.level.biome;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler);

    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    public Set<Holder<Biome>> possibleBiomes() {
        return collectPossibleBiomes().distinct().collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
