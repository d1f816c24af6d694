// Stand-in for Minecraft's MultiNoiseBiomeSourceParameterList: a preset's climate list, built from
// the biome registry. The stand-in's overworld places a few vanilla biomes by temperature and
// continentalness over the lower half of weirdness, and after them the biomes that TerraBlender's
// regions add to the overworld (which may take the upper half); Biolith's sub-biomes go in ahead of
// their targets.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MultiNoiseBiomeSourceParameterList {
    private final Preset preset;
    private final Preset f_273943_;
    private final Climate.ParameterList<Holder<Biome>> parameters;
    private final Climate.ParameterList<Holder<Biome>> f_273815_;

    public MultiNoiseBiomeSourceParameterList(Preset preset, HolderGetter<Biome> biomes) {
        this.preset = preset;
        this.f_273943_ = preset;
        this.parameters = preset.provider().apply(biomes);
        this.f_273815_ = parameters;
    }

    public Climate.ParameterList<Holder<Biome>> parameters() { return parameters; }

    public record Preset(ResourceLocation id, Function<HolderGetter<Biome>, Climate.ParameterList<Holder<Biome>>> provider) {
        public static final Preset OVERWORLD = new Preset(ResourceLocation.withDefaultNamespace("overworld"), Preset::overworld);
        public static final Preset f_273915_ = OVERWORLD;

        private static Climate.ParameterList<Holder<Biome>> overworld(HolderGetter<Biome> biomes) {
            List<Pair<Climate.ParameterPoint, Holder<Biome>>> out = new ArrayList<>();
            add(out, biomes, Biomes.FROZEN_OCEAN, -1.0F, -0.45F, -1.05F, -0.19F);
            add(out, biomes, Biomes.DEEP_OCEAN, -0.45F, 0.55F, -1.05F, -0.455F);
            add(out, biomes, Biomes.OCEAN, -0.45F, 0.55F, -0.455F, -0.19F);
            add(out, biomes, Biomes.WARM_OCEAN, 0.55F, 1.0F, -1.05F, -0.19F);
            add(out, biomes, Biomes.BEACH, -0.45F, 1.0F, -0.19F, -0.11F);
            add(out, biomes, Biomes.SNOWY_PLAINS, -1.0F, -0.15F, -0.11F, 1.0F);
            add(out, biomes, Biomes.PLAINS, -0.15F, 0.2F, -0.11F, 1.0F);
            add(out, biomes, Biomes.FOREST, 0.2F, 0.55F, -0.11F, 1.0F);
            add(out, biomes, Biomes.DESERT, 0.55F, 1.0F, -0.11F, 1.0F);
            terrablender.api.Regions.addOverworldBiomes(biomes, out);
            com.terraformersmc.biolith.api.biome.BiomePlacement.addOverworldSubBiomes(biomes, out);
            return new Climate.ParameterList<>(out);
        }

        private static void add(List<Pair<Climate.ParameterPoint, Holder<Biome>>> out, HolderGetter<Biome> biomes, ResourceKey<Biome> biome, float minT, float maxT, float minC, float maxC) {
            Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
            out.add(Pair.of(Climate.parameters(Climate.Parameter.span(minT, maxT), full, Climate.Parameter.span(minC, maxC), full, Climate.Parameter.point(0.0F), Climate.Parameter.span(-1.0F, 0.0F), 0.0F), biomes.getOrThrow(biome)));
        }
    }
}
