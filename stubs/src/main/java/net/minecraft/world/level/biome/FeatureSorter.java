// Stand-in for Minecraft's FeatureSorter: one list of placed features a decoration step across all the
// given biomes, which numbers each feature the same in every biome. The game sorts the features so that
// each biome's own order holds; here each step keeps the order in which the biomes name them.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class FeatureSorter {
    public static <T> List<StepFeatureData> buildFeaturesPerStep(List<T> biomes, Function<T, List<HolderSet<PlacedFeature>>> features, boolean repeatCheck) {
        List<List<PlacedFeature>> steps = new ArrayList<>();
        for (T biome : biomes) {
            List<HolderSet<PlacedFeature>> biomeSteps = features.apply(biome);
            for (int step = 0; step < biomeSteps.size(); step++) {
                if (steps.size() <= step) steps.add(new ArrayList<>());
                for (Holder<PlacedFeature> feature : biomeSteps.get(step)) {
                    if (!steps.get(step).contains(feature.value())) steps.get(step).add(feature.value());
                }
            }
        }
        return steps.stream().map(step -> new StepFeatureData(step, step::indexOf)).toList();
    }

    public record StepFeatureData(List<PlacedFeature> features, ToIntFunction<PlacedFeature> indexMapping) {
    }
}
