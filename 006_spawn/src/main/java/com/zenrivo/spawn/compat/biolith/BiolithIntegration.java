/*
 * Registers two Biolith sub-biome placements inside vanilla overworld biomes: the rocky shore
 * within beaches whose temperature parameter is at least 0.2, and the deep warm ocean within warm
 * oceans that match the criterion below.
 */
package com.zenrivo.spawn.compat.biolith;

import com.zenrivo.spawn.registry.SpawnBiomes;
import com.terraformersmc.biolith.api.biome.BiomePlacement;
import com.terraformersmc.biolith.api.biome.sub.BiomeParameterTargets;
import com.terraformersmc.biolith.api.biome.sub.Criterion;
import com.terraformersmc.biolith.api.biome.sub.CriterionBuilder;

import net.minecraft.world.level.biome.Biomes;

public class BiolithIntegration {
    public static void register() {
        BiomePlacement.addSubOverworld(Biomes.BEACH, SpawnBiomes.ROCKY_SHORE, CriterionBuilder.valueMin(BiomeParameterTargets.TEMPERATURE, 0.2F));
        BiomePlacement.addSubOverworld(Biomes.WARM_OCEAN, SpawnBiomes.DEEP_WARM_OCEAN, deepWarmOceanCriterion());
    }

    /**
     * Both conditions must hold: temperature at least 0.55, and continentalness between -1.05 and
     * -0.455.
     */
    private static Criterion deepWarmOceanCriterion() {
        return CriterionBuilder.allOf(
                CriterionBuilder.valueMin(BiomeParameterTargets.TEMPERATURE, 0.55F),
                CriterionBuilder.value(BiomeParameterTargets.CONTINENTALNESS, -1.05F, -0.455F)
        );
    }
}
