// Stand-in for Minecraft's MultiNoiseBiomeSource: biomes by climate, from a list of its own or a
// preset's list.
package net.minecraft.world.level.biome;

import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> list;
    private final Holder<MultiNoiseBiomeSourceParameterList> preset;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> list, Holder<MultiNoiseBiomeSourceParameterList> preset) {
        this.list = list;
        this.preset = preset;
    }

    public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> list) { return new MultiNoiseBiomeSource(list, null); }
    public static MultiNoiseBiomeSource createFromPreset(Holder<MultiNoiseBiomeSourceParameterList> preset) { return new MultiNoiseBiomeSource(null, preset); }

    private Climate.ParameterList<Holder<Biome>> parameters() {
        return list != null ? list : preset.value().parameters();
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return parameters().values().stream().map(Pair::getSecond);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return parameters().findValue(sampler.sample(x, y, z));
    }
}
