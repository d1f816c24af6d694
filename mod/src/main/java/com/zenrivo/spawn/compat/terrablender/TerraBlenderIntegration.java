package com.zenrivo.spawn.compat.terrablender;

import com.mojang.datafixers.util.Pair;
import com.zenrivo.spawn.registry.SpawnBiomes;
import com.zenrivo.spawn.registry.SpawnSurfaceRules;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import terrablender.api.VanillaParameterOverlayBuilder;

/**
 * Loaded by name from CommonProxy when TerraBlender is present: puts the mod's overworld biomes into
 * a region of their own and hands TerraBlender their surface rules.
 */
public class TerraBlenderIntegration {
    public static void register() {
        Regions.register(new SpawnRegion());
        SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "spawn", SpawnSurfaceRules.makeRules());
    }

    /**
     * The game's overworld biomes, with deep warm ocean where warm ocean meets deep water, seagrass
     * meadows in temperate shallow ocean, and rocky shores along beaches that are not cold.
     */
    private static class SpawnRegion extends Region {
        SpawnRegion() {
            super(ResourceLocation.fromNamespaceAndPath("spawn", "overworld"), RegionType.OVERWORLD, 2);
        }

        @Override
        public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
            VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();
            builder.add(point(0.55F, 1.0F, -1.05F, -0.455F), SpawnBiomes.DEEP_WARM_OCEAN);
            builder.add(point(0.2F, 0.55F, -0.455F, -0.19F), SpawnBiomes.SEAGRASS_MEADOW);
            builder.add(point(0.2F, 1.0F, -0.19F, -0.11F), SpawnBiomes.ROCKY_SHORE);
            builder.build().forEach(mapper);
        }

        private static Climate.ParameterPoint point(float minTemperature, float maxTemperature, float minContinentalness, float maxContinentalness) {
            Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
            return Climate.parameters(Climate.Parameter.span(minTemperature, maxTemperature), full, Climate.Parameter.span(minContinentalness, maxContinentalness), full, Climate.Parameter.point(0.0F), full, 0.0F);
        }
    }
}
