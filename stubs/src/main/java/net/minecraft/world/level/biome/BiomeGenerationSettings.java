// Stand-in for Minecraft's BiomeGenerationSettings: the placed features of a biome, one list per
// decoration step; biome modifiers add to them when the server starts.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

    public BiomeGenerationSettings(List<? extends Iterable<Holder<PlacedFeature>>> steps) {
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) features.add(new ArrayList<>());
        for (int i = 0; i < steps.size(); i++) steps.get(i).forEach(features.get(i)::add);
    }

    public List<HolderSet<PlacedFeature>> features() {
        return features.stream().<HolderSet<PlacedFeature>>map(l -> new HolderSet.Direct<>(List.copyOf(l))).toList();
    }

    public void addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
        features.get(step.ordinal()).add(feature);
    }
}
