/*
 * Checks, with only Biolith loaded, that the overworld's biome source places the mod's sub-biomes
 * inside their vanilla biomes. assertAt feeds the source one fixed climate point and compares the
 * biome it picks. The points come in pairs that differ in a single value.
 */
package com.zenrivo.spawn.compat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnBiomes;

import java.nio.file.Path;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * With Biolith loaded (and no TerraBlender), common setup hands Biolith the mod's sub-biomes, and
 * the overworld places them within their vanilla biomes.
 */
class BiolithTest {
    @TempDir
    static Path gameDir;

    @Test
    void rockyShoreUnderBeachAndDeepWarmOceanUnderWarmOcean() {
        // The property is set before the start so it is already in place when the server launches.
        System.setProperty("standin.mods", "biolith");
        BiomeSource biomes = Launcher.start(Dist.DEDICATED_SERVER, gameDir).server.overworld().getChunkSource().getGenerator().getBiomeSource();
        // At continentalness -0.15 the temperature decides: 0.5 must give the rocky shore and 0.0
        // plain beach. At -0.8, temperature 0.8 gives the deep warm ocean and 0.4 plain deep
        // ocean, while -0.3 at 0.8 stays warm ocean.
        assertAt(biomes, 0.5F, -0.15F, SpawnBiomes.ROCKY_SHORE);
        assertAt(biomes, 0.0F, -0.15F, Biomes.BEACH);
        assertAt(biomes, 0.8F, -0.8F, SpawnBiomes.DEEP_WARM_OCEAN);
        assertAt(biomes, 0.8F, -0.3F, Biomes.WARM_OCEAN);
        assertAt(biomes, 0.4F, -0.8F, Biomes.DEEP_OCEAN);
    }

    static void assertAt(BiomeSource biomes, float temperature, float continentalness, ResourceKey<Biome> expected) {
        // The sampler ignores x, y and z and returns the same target everywhere, with humidity,
        // erosion and depth 0 and weirdness -0.5. So the position passed to getNoiseBiome plays no
        // part, and the failure message names the expected biome and both climate values.
        Climate.Sampler sampler = (x, y, z) -> Climate.target(temperature, 0.0F, continentalness, 0.0F, 0.0F, -0.5F);
        assertTrue(biomes.getNoiseBiome(0, 0, 0, sampler).is(expected), expected.location() + " at " + temperature + ", " + continentalness);
    }
}
