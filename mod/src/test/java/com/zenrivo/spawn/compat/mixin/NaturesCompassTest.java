/*
 * Runs Nature's Compass biome searches for two of the mod's island biomes, from the world origin
 * with a radius of 1000, each finished by one doWork call. The dodo island must be found at the
 * island chunk saved for the level. Another island must be found at a chunk its structure set
 * places, whose centre biome is an ocean.
 */
package com.zenrivo.spawn.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.chaosthedude.naturescompass.util.BiomeSearchWorker;
import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;

import net.minecraft.core.BlockPos;
import net.minecraft.core.QuartPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

import org.junit.jupiter.api.Test;

/**
 * With Nature's Compass loaded: a compass set on an island biome points at the island structure.
 */
class NaturesCompassTest extends StartedServer {
    @Test
    void aSearchForAnIslandBiomeFindsItsStructure() {
        // The island chunk comes from the level's saved data; the expected point is its middle at
        // y 63.
        ChunkPos island = DodoIslandSavedData.get(level).getIslandChunk();
        BiomeSearchWorker search = new BiomeSearchWorker(level, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island"), BlockPos.ZERO, 1000);
        // One doWork call is expected to return false, and getFound is read after it.
        assertFalse(search.doWork());
        assertEquals(new BlockPos(island.getMiddleBlockX(), 63, island.getMiddleBlockZ()), search.getFound());
    }

    /** The other islands by their sets' random spread: the corner of a chunk the placement takes, where the biome is an ocean. */
    @Test
    void aSearchForAnotherIslandBiomeFindsAStartOfItsSet() {
        BiomeSearchWorker search = new BiomeSearchWorker(level, ResourceLocation.fromNamespaceAndPath("spawn", "tide_pool"), BlockPos.ZERO, 1000);
        assertFalse(search.doWork());
        ChunkPos chunk = new ChunkPos(search.getFound());
        // The found point must be a chunk's minimum x and z corner at y 63, not its middle as for
        // the dodo island.
        assertEquals(new BlockPos(chunk.getMinBlockX(), 63, chunk.getMinBlockZ()), search.getFound());
        ChunkGeneratorStructureState state = level.getChunkSource().getGeneratorState();
        // The tide_pool structure set's placement must select this chunk under the level's
        // generator state.
        assertTrue(level.registryAccess().registryOrThrow(Registries.STRUCTURE_SET).get(ResourceLocation.fromNamespaceAndPath("spawn", "tide_pool")).placement().isStructureChunk(state, chunk.x, chunk.z));
        // QuartPos.fromBlock converts block coordinates to the biome grid's quarter scale. The
        // chunk's middle column at y 63 must lie in a biome tagged as ocean.
        assertTrue(generator.getBiomeSource().getNoiseBiome(QuartPos.fromBlock(chunk.getMiddleBlockX()), QuartPos.fromBlock(63), QuartPos.fromBlock(chunk.getMiddleBlockZ()), state.randomState().sampler()).is(BiomeTags.IS_OCEAN));
    }
}
