// Stand-in for Minecraft's MultiNoiseBiomeSourceParameterList: a preset's climate list, built from
// the biome registry. The overworld's is the game's overworld entries (OverworldBiomeBuilder), with
// TerraBlender's regions beside them, and Biolith's sub-biomes ahead of their targets.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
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
        /**
         * Only the overworld preset is defined in this stub; Minecraft also has a nether preset.
         */
        public static final Preset OVERWORLD = new Preset(ResourceLocation.withDefaultNamespace("overworld"), Preset::overworld);
        public static final Preset f_273915_ = OVERWORLD;

        private static Climate.ParameterList<Holder<Biome>> overworld(HolderGetter<Biome> biomes) {
            List<Pair<Climate.ParameterPoint, Holder<Biome>>> out = new ArrayList<>();
            new OverworldBiomeBuilder().addBiomes(entry -> out.add(Pair.of(entry.getFirst(), biomes.getOrThrow(entry.getSecond()))));
            terrablender.api.Regions.addOverworldBiomes(biomes, out);
            com.terraformersmc.biolith.api.biome.BiomePlacement.addOverworldSubBiomes(biomes, out);
            return new Climate.ParameterList<>(out);
        }
    }
}
