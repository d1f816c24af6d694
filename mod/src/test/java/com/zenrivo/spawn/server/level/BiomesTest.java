/*
 * Starts a dedicated server with terrablender named in the standin.mods property, then checks the
 * mod's overworld biomes in two ways. column builds a stone column in a chunk that carries a given
 * biome and runs the generator's surface step over it. The climate tests ask the overworld biome
 * source which biome a fixed climate point resolves to. Every test shares the one level started in
 * start. The last test changes the same property to add expanded_ecosphere and sets it back at its
 * end, so anything sampled in between sees both mods.
 */
package com.zenrivo.spawn.server.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;
import com.zenrivo.spawn.registry.SpawnBiomes;
import com.zenrivo.spawn.registry.SpawnBlocks;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/**
 * The mod's overworld biomes, with TerraBlender present: their surface rules and their climate
 * entries.
 */
class BiomesTest {
    /**
     * JUnit creates this directory for the server's files, and all tests of the class share it
     * because the field is static.
     */
    @TempDir
    static Path gameDir;
    static ServerLevel level;

    @BeforeAll
    static void start() {
        // Set before Launcher.start so that the server starts with terrablender among its mods.
        System.setProperty("standin.mods", "terrablender");
        level = Launcher.start(Dist.DEDICATED_SERVER, gameDir).server.overworld();
    }

    /** A stone column from y 30 to top, under water up to sea level or open to the air, in a chunk of the biome; then the surface step. */
    static BlockPos column(ResourceKey<Biome> biome, int chunkX, int top, boolean underwater) {
        // The wanted biome is swapped in around the getChunk call and the previous holder is put
        // back straight after, so the level's own biome is restored before the next column.
        Holder<Biome> old = level.getBiome(BlockPos.ZERO);
        level.setBiome(level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(biome));
        LevelChunk chunk = level.getChunk(chunkX, 50);
        level.setBiome(old);
        // Chunk z 50 spans blocks 800 to 815, so z 808 is its middle; x is likewise the middle of
        // chunk chunkX.
        BlockPos pos = new BlockPos(chunkX * 16 + 8, top, 808);
        // The loop runs up to y 62 or up to top, whichever is higher. Blocks up to top are stone
        // and the rest, up to 62, are water or air. For top 45 under water that gives stone from
        // 30 to 45 and water from 46 to 62; for top 70 there is nothing above the stone.
        for (int y = 30; y <= 62 || y <= top; y++) level.setBlock(pos.atY(y), (y <= top ? Blocks.STONE : underwater ? Blocks.WATER : Blocks.AIR).defaultBlockState(), Block.UPDATE_CLIENTS);
        level.getChunkSource().getGenerator().buildSurface(level, chunk);
        return pos;
    }

    static void assertLayers(BlockPos top, Map<Integer, Block> layers) {
        // Depth counts down from the top block, which is depth 0. Each failure message names its
        // depth.
        layers.forEach((depth, block) -> assertEquals(block, level.getBlockState(top.below(depth)).getBlock(), "at depth " + depth));
    }

    @Test
    void surfaceRulesDressTheModsBiomes() {
        // Under water, the seagrass meadow caps the column with algal sand over three layers of
        // sand, then sandstone down to depth 7, then stone. The same biome open to the air at y 70
        // keeps bare stone on top.
        assertLayers(column(SpawnBiomes.SEAGRASS_MEADOW, 0, 45, true), Map.of(0, SpawnBlocks.ALGAL_SAND.get(), 1, Blocks.SAND, 3, Blocks.SAND, 4, Blocks.SANDSTONE, 7, Blocks.SANDSTONE, 8, Blocks.STONE));
        assertLayers(column(SpawnBiomes.SEAGRASS_MEADOW, 1, 70, false), Map.of(0, Blocks.STONE));
        assertLayers(column(SpawnBiomes.ROCKY_SHORE, 2, 64, false), Map.of(0, Blocks.SAND, 1, Blocks.SANDSTONE, 3, Blocks.SANDSTONE, 4, Blocks.STONE));
        assertLayers(column(SpawnBiomes.DEEP_WARM_OCEAN, 3, 45, true), Map.of(0, Blocks.SAND, 1, Blocks.STONE));
    }

    @Test
    void theModsRegionKeepsTheVanillaBiomesAroundTheModsPoints() {
        // The upper half of weirdness is the region's in the stand-in.
        Map.of(new float[]{0.0F, -0.15F}, Biomes.BEACH, new float[]{0.8F, -0.3F}, Biomes.WARM_OCEAN, new float[]{0.5F, 0.0F}, Biomes.FOREST,
                new float[]{0.0F, -0.8F}, Biomes.DEEP_OCEAN, new float[]{0.4F, -0.3F}, SpawnBiomes.SEAGRASS_MEADOW).forEach((climate, biome) -> {
            // Each point is given as {temperature, continentalness}. The sampler returns that
            // target everywhere, with humidity, erosion and depth at 0 and weirdness at 0.5.
            Climate.Sampler sampler = (x, y, z) -> Climate.target(climate[0], 0.0F, climate[1], 0.0F, 0.0F, 0.5F);
            assertTrue(level.getChunkSource().getGenerator().getBiomeSource().getNoiseBiome(0, 0, 0, sampler).is(biome), biome.location() + " at " + climate[0] + ", " + climate[1]);
        });
    }

    @Test
    void theOverworldClimateKeepsTheModsEntries() {
        // Temperature 0.8 with continentalness -0.8 must resolve to the mod's deep warm ocean, and
        // temperature 0.5 with continentalness -0.15 to its rocky shore.
        Climate.Sampler deepWarmWater = (x, y, z) -> Climate.target(0.8F, 0.0F, -0.8F, 0.0F, 0.0F, 0.5F);
        assertTrue(level.getChunkSource().getGenerator().getBiomeSource().getNoiseBiome(0, 0, 0, deepWarmWater).is(SpawnBiomes.DEEP_WARM_OCEAN));
        Climate.Sampler warmShore = (x, y, z) -> Climate.target(0.5F, 0.0F, -0.15F, 0.0F, 0.0F, 0.5F);
        assertTrue(level.getChunkSource().getGenerator().getBiomeSource().getNoiseBiome(0, 0, 0, warmShore).is(SpawnBiomes.ROCKY_SHORE));

        // A list another mod builds from the overworld's vanilla entries alone gets ours back...
        var preset = new MultiNoiseBiomeSourceParameterList(MultiNoiseBiomeSourceParameterList.Preset.OVERWORLD, level.registryAccess().registryOrThrow(Registries.BIOME).asLookup());
        // Keeps every overworld preset entry whose biome is outside the spawn namespace.
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> vanilla = preset.parameters().values().stream().filter(e -> !e.getSecond().getRegisteredName().startsWith("spawn:")).toList();
        assertTrue(MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(vanilla)).getNoiseBiome(0, 0, 0, deepWarmWater).is(SpawnBiomes.DEEP_WARM_OCEAN));
        // ...but one sharing fewer than eight of its biomes is no overworld, and is left as it is.
        assertTrue(MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(vanilla.subList(0, 7))).getNoiseBiome(0, 0, 0, deepWarmWater).is(Biomes.WARM_OCEAN));

        // With Expanded Ecosphere, the deep part of the host's own warm ocean becomes ours.
        Climate.Sampler vanillaDeepWarmWater = (x, y, z) -> Climate.target(0.8F, 0.0F, -0.8F, 0.0F, 0.0F, -0.5F);
        // Weirdness -0.5 takes the point out of the upper half of weirdness, so without the second
        // mod the list keeps the vanilla warm ocean there.
        assertTrue(MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(vanilla)).getNoiseBiome(0, 0, 0, vanillaDeepWarmWater).is(Biomes.WARM_OCEAN));
        // The same createFromList call is expected to answer differently once the property names
        // expanded_ecosphere, so the property must be set before the call. It is set back to
        // terrablender alone afterwards.
        System.setProperty("standin.mods", "terrablender,expanded_ecosphere");
        assertTrue(MultiNoiseBiomeSource.createFromList(new Climate.ParameterList<>(vanilla)).getNoiseBiome(0, 0, 0, vanillaDeepWarmWater).is(SpawnBiomes.DEEP_WARM_OCEAN));
        System.setProperty("standin.mods", "terrablender");
    }
}
