/*
 * Checks the dodo island of a freshly started world. The tests cover the chunk the saved data
 * resolved, how the structure set's placement accepts that chunk and none of its neighbours, what
 * the structure leaves when placed chunk by chunk, and what is written to disk when the server
 * stops. The tests share the server, level and generator of the StartedServer base. The save test
 * stops that server and then reads dodo_island.dat from the game directory.
 */
package com.zenrivo.spawn.server.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;
import com.zenrivo.spawn.server.level.structure.DodoIslandStructure;
import com.zenrivo.spawn.server.level.structure.DodoIslandStructurePlacement;

import java.io.IOException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.QuartPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.junit.jupiter.api.Test;

/**
 * The dodo island of a new world: found at the start, placed by its own placement, located, laid
 * out with its bottle and villager head, and saved with the world.
 */
class DodoIslandTest extends StartedServer {
    /** The one chunk its placement takes: a warm ocean's, with no ocean monument within eight chunks; locating finds it. */
    @Test
    void oneIslandPlacedByItsPlacementAwayFromMonumentsAndLocatedThere() {
        // The island chunk held by the saved data is the one the placement must accept.
        ChunkPos island = DodoIslandSavedData.get(level).getIslandChunk();
        ChunkGeneratorStructureState state = level.getChunkSource().getGeneratorState();
        var sets = level.registryAccess().registryOrThrow(Registries.STRUCTURE_SET);
        StructureSet dodo = sets.get(ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island"));
        assertInstanceOf(DodoIslandStructurePlacement.class, dodo.placement());
        assertTrue(dodo.placement().isStructureChunk(state, island.x, island.z));
        // None of the eight chunks around the island is a structure chunk for this placement.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (dx != 0 || dz != 0) assertFalse(dodo.placement().isStructureChunk(state, island.x + dx, island.z + dz));

        // QuartPos.fromBlock converts block coordinates to the biome source's quarter-block
        // resolution (block >> 2). Sampling at y 63 in the chunk middle must give a biome in the
        // DODO_ISLAND_GENERATES tag.
        assertTrue(generator.getBiomeSource().getNoiseBiome(QuartPos.fromBlock(island.getMiddleBlockX()), QuartPos.fromBlock(63), QuartPos.fromBlock(island.getMiddleBlockZ()), state.randomState().sampler()).is(SpawnTags.DODO_ISLAND_GENERATES));
        assertFalse(state.hasStructureChunkInRange(sets.getHolderOrThrow(BuiltinStructureSets.OCEAN_MONUMENTS), island.x, island.z, 8));

        var structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).getHolderOrThrow(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island")));
        // The search starts at the origin with a radius of 100. The first element of the result is
        // the found position, which must be the island chunk's middle at y 63.
        assertEquals(new BlockPos(island.getMiddleBlockX(), 63, island.getMiddleBlockZ()), generator.findNearestMapStructure(level, HolderSet.direct(structure), BlockPos.ZERO, 100, false).getFirst());
    }

    /** The island rises from the sea; only its centre chunk, placed after a neighbour, gets the bottle and the villager head. */
    @Test
    void theCentreChunkAloneHoldsTheBottleAndTheVillagerHead() {
        // Chunk -300 spans x from -4800 to -4785, so its middle x is -4792; east is the next chunk
        // along x.
        ChunkPos centre = new ChunkPos(-300, 300), east = new ChunkPos(-299, 300);
        Structure structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island"));
        // The start is built once for the centre chunk and then placed into each chunk's own
        // bounding box.
        StructureStart start = structure.generate(level.registryAccess(), generator, level.getSeed(), centre);
        BlockPos middle = new BlockPos(centre.getMiddleBlockX(), 63, centre.getMiddleBlockZ());
        // Lays a stone floor at y 50 under water from 51 to 62, within 24 blocks of the middle, as
        // a sea for the island.
        for (BlockPos pos : BlockPos.betweenClosed(middle.offset(-24, -13, -24), middle.offset(24, -1, 24))) {
            level.setBlock(pos, pos.getY() == 50 ? Blocks.STONE.defaultBlockState() : Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // east is placed before centre. Each box covers only that chunk's columns, over the full
        // build height.
        for (ChunkPos chunk : new ChunkPos[] {east, centre}) {
            // Each chunk's random is seeded from its packed position, so every run places the same
            // blocks.
            start.placeInChunk(level, new StructureManager(), generator, RandomSource.create(chunk.toLong()), new BoundingBox(chunk.getMinBlockX(), level.getMinBuildHeight(), chunk.getMinBlockZ(), chunk.getMaxBlockX(), level.getMaxBuildHeight(), chunk.getMaxBlockZ()), chunk);
        }
        assertTrue(level.getBlockState(middle).is(Blocks.SAND));
        assertTrue(level.getBiome(middle).is(ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island")));

        int bottles = 0, head = 0;
        // Scans 24 blocks around the middle, from y 60 to 75. Each bottle found must carry the
        // structure's loot table, and the totals must be one bottle and ten stone blocks.
        for (BlockPos pos : BlockPos.betweenClosed(middle.offset(-24, -3, -24), middle.offset(24, 12, 24))) {
            if (level.getBlockState(pos).is(Blocks.STONE)) head++;
            if (!level.getBlockState(pos).is(SpawnBlocks.ITEM_IN_A_BOTTLE.get())) continue;
            bottles++;
            assertEquals(DodoIslandStructure.ITEM_IN_A_BOTTLE_LOOT_TABLE, ((ItemInABottleBlockEntity) level.getBlockEntity(pos)).getLootTable().location());
        }
        assertEquals(1, bottles);
        assertEquals(10, head);
    }

    /** The island's chunk is saved with the world as current, and the session forgets it when the server stops. */
    @Test
    void theIslandIsSavedWithTheWorld() throws IOException {
        // Read before the stop, while the session still holds the island chunk.
        ChunkPos island = DodoIslandSavedData.get(level).getIslandChunk();
        launcher.server.stopServer();
        // Stopping the server saves the world. The file then holds the island chunk and the
        // Repaired flag inside its data compound.
        CompoundTag saved = NbtIo.readCompressed(gameDir.resolve("world/data/dodo_island.dat")).getCompound("data");
        assertEquals(island, new ChunkPos(saved.getInt("ChunkX"), saved.getInt("ChunkZ")));
        assertTrue(saved.getBoolean("Repaired"));
        // After the stop, getResolvedChunk has nothing for this seed.
        assertNull(DodoIslandSavedData.getResolvedChunk(level.getSeed()));
    }
}
