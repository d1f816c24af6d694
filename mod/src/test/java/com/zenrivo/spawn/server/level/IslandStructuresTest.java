/*
 * Tests generate each island structure from the registry in a chunk far out along z, build a stone
 * floor and water around that chunk by hand, and place the structure into that chunk alone before
 * checking blocks, heightmap and biome. placeOnSea does the generation, sea-building and
 * placement, and placeIsland builds on it to check the island's top blocks. The other tests check
 * the volcano's sealed lava and its single heart, that saved pieces reload unchanged, and how the
 * octopolis processor treats blocks above and below y 63, in and out of a warm ocean chunk. All
 * tests share the static level and generator, and each placing test uses its own chunk, 40 chunks
 * apart.
 */
package com.zenrivo.spawn.server.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.server.block.BigSeaPickleBlock;

import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.junit.jupiter.api.Test;

/**
 * The island structures from their data, laid out and placed on the stand-in overworld's sea.
 */
class IslandStructuresTest extends StartedServer {
    /**
     * Lays the island out from the chunk and places its middle chunk on a sea floor at y 50: the
     * island rises above the sea, its biome is painted there, and its open tops are dressed.
     */
    static BlockPos placeIsland(String id, ChunkPos chunk, Set<Block> tops) {
        placeOnSea(id, chunk);
        int dry = 0;
        for (int x = chunk.getMinBlockX(); x <= chunk.getMaxBlockX(); x++) {
            for (int z = chunk.getMinBlockZ(); z <= chunk.getMaxBlockZ(); z++) {
                // WORLD_SURFACE height is one above the highest non-air block, so subtracting 1
                // gives the top block itself; water there means the column is open sea and is
                // skipped.
                BlockPos top = new BlockPos(x, level.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, x, z) - 1, z);
                if (level.getBlockState(top).is(Blocks.WATER)) continue;
                // Only tops at y 63 or higher count as dry land, the first layer above the
                // hand-built water that fills y 51 to 62.
                if (top.getY() >= 63) dry++;
                // Submerged tops below y 63 are held to the same allowed set as dry ones.
                assertTrue(tops.contains(level.getBlockState(top).getBlock()), id + " top at " + top + ": " + level.getBlockState(top));
            }
        }
        assertTrue(dry > 0, id + " stays under the sea");
        // For chunk (0, 400) this is (8, 63, 6408), the surface point above the chunk's middle.
        return new BlockPos(chunk.getMiddleBlockX(), 63, chunk.getMiddleBlockZ());
    }

    /** Places the island's middle chunk on a sea floor at y 50 and checks its biome is painted there. */
    static void placeOnSea(String id, ChunkPos chunk) {
        var structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("spawn", id));
        // Generation only lays the pieces out from the seed and changes no blocks; an invalid
        // start means nothing would be placed.
        StructureStart start = structure.generate(level.registryAccess(), generator, level.getSeed(), chunk);
        assertTrue(start.isValid());
        // The box reaches one block past the chunk on every side, so edge blocks get stone or
        // water neighbours; y 50 becomes stone and y 51 to 62 water, set with UPDATE_CLIENTS
        // alone, so no neighbour updates run.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(chunk.getMinBlockX() - 1, 50, chunk.getMinBlockZ() - 1), new BlockPos(chunk.getMaxBlockX() + 1, 62, chunk.getMaxBlockZ() + 1))) {
            level.setBlock(pos, pos.getY() == 50 ? Blocks.STONE.defaultBlockState() : Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
        }
        // Spanning the full build height over this chunk's columns makes placeInChunk write only
        // the part of the structure inside this chunk.
        BoundingBox chunkBox = new BoundingBox(chunk.getMinBlockX(), level.getMinBuildHeight(), chunk.getMinBlockZ(), chunk.getMaxBlockX(), level.getMaxBuildHeight(), chunk.getMaxBlockZ());
        // A fixed random seed of 1 keeps each run's placement the same.
        start.placeInChunk(level, new StructureManager(), generator, RandomSource.create(1), chunkBox, chunk);

        BlockPos middle = new BlockPos(chunk.getMiddleBlockX(), 63, chunk.getMiddleBlockZ());
        // The biome whose id matches the structure's must be in place above the middle once
        // placement is done.
        assertTrue(level.getBiome(middle).is(ResourceLocation.fromNamespaceAndPath("spawn", id)), id);
    }

    @Test
    void islandsRiseWithTheirBiomeAndTheirDressing() {
        placeIsland("sandy_island", new ChunkPos(0, 400), Set.of(Blocks.SAND, Blocks.LIGHT_GRAY_TERRACOTTA));
        placeIsland("tropical_island", new ChunkPos(40, 400), Set.of(Blocks.GRASS_BLOCK, Blocks.SAND, Blocks.SANDSTONE));
        placeIsland("tide_pool", new ChunkPos(80, 400), Set.of(SpawnBlocks.REEFSTONE.get()));
        placeIsland("cold_island", new ChunkPos(120, 400), Set.of(SpawnBlocks.REEFSTONE.get()));
    }

    /** The volcano rises from the island's middle, its lava sealed in molten heliostone, the heart of the sun within. */
    @Test
    void volcanicIslandsRaiseAVolcanoWithTheHeartOfTheSunInside() {
        ChunkPos chunk = new ChunkPos(160, 400);
        placeOnSea("volcanic_island", chunk);
        BlockPos middle = new BlockPos(chunk.getMiddleBlockX(), 63, chunk.getMiddleBlockZ());
        int peak = 0, hearts = 0, lava = 0;
        // Only the row through the middle z is scanned; the highest surface must exceed 75, more
        // than 12 above y 63.
        for (int x = chunk.getMinBlockX(); x <= chunk.getMaxBlockX(); x++) peak = Math.max(peak, level.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, x, middle.getZ()));
        assertTrue(peak > 63 + 12, "peak " + peak);
        // Hearts are counted only in the middle column from y 50 to 110, and exactly one must be
        // found there.
        for (BlockPos pos : BlockPos.betweenClosed(middle.atY(50), middle.atY(110))) if (level.getBlockState(pos).is(SpawnBlocks.HEART_OF_THE_SUN.get())) hearts++;
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(chunk.getMinBlockX(), 50, chunk.getMinBlockZ()), new BlockPos(chunk.getMaxBlockX(), 110, chunk.getMaxBlockZ()))) {
            if (!level.getBlockState(pos).is(Blocks.LAVA)) continue;
            lava++;
            // Neighbours above are exempt, and those in another chunk are skipped because only
            // this chunk was filled; getValue throws when a block has no MOLTEN property, so any
            // other kind of block beside the lava also fails the test.
            for (Direction direction : Direction.values()) {
                BlockState side = level.getBlockState(pos.relative(direction));
                // Lava is sealed in: its sides and floor in the chunk are lava or molten heliostone.
                if (direction != Direction.UP && new ChunkPos(pos.relative(direction)).equals(chunk) && !side.is(Blocks.LAVA) && !side.is(SpawnBlocks.HEART_OF_THE_SUN.get())) assertTrue(side.getValue(SpawnProperties.MOLTEN), pos + " " + direction + ": " + side);
            }
        }
        assertEquals(1, hearts);
        // Without this check the sealing loop would pass with no lava at all.
        assertTrue(lava > 0);
    }

    @Test
    void savedPiecesLoadBackWithTheirShapeAndBiome() {
        var structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("spawn", "tropical_island"));
        // These pieces are generated at chunk (0, -400) but never placed.
        PiecesContainer pieces = structure.generate(level.registryAccess(), generator, level.getSeed(), new ChunkPos(0, -400)).getPieces();
        StructurePieceSerializationContext context = new StructurePieceSerializationContext(level.registryAccess());

        // The save holds one compound per piece, in piece order, which lets the loop pair saved
        // and loaded pieces by index.
        ListTag saved = (ListTag) pieces.save(context);
        PiecesContainer loaded = PiecesContainer.load(saved, context);
        assertEquals(pieces.pieces().size(), loaded.pieces().size());
        for (int i = 0; i < saved.size(); i++) {
            StructurePiece piece = loaded.pieces().get(i);
            assertEquals(pieces.pieces().get(i).getClass(), piece.getClass());
            // Saving each loaded piece again must give the same compound, so every saved field
            // survives a save and load.
            assertEquals(saved.getCompound(i), piece.createTag(context));
        }
        // The first piece stores its biome as a plain namespace:path string.
        assertEquals("spawn:tropical_island", saved.getCompound(0).getString("Biome"));

        // A biome saved in its key's printed form loads as that biome.
        saved.getCompound(0).putString("Biome", "ResourceKey[minecraft:worldgen/biome / spawn:tropical_island]");
        // Loading and saving again turns the key's printed form back into "spawn:tropical_island".
        assertEquals("spawn:tropical_island", PiecesContainer.load(saved, context).pieces().getFirst().createTag(context).getString("Biome"));
    }

    /** The octopolis processor against the fixed sea level (y 63), in a warm ocean chunk and out of one. */
    @Test
    void octopolisFillsWaterRevivesWarmCoralAndTipsBigSeaPickles() {
        // Only the first processor of the spawn:octopolis list is tested.
        StructureProcessor octopolis = level.registryAccess().registryOrThrow(Registries.PROCESSOR_LIST).get(ResourceLocation.fromNamespaceAndPath("spawn", "octopolis")).list().getFirst();
        Holder<Biome> old = level.getBiome(BlockPos.ZERO);
        // Warm ocean is set only while chunk (0, 800) loads, then the old biome comes back; warm
        // at z 12808 lies in that chunk, cold at z -12808 does not.
        level.setBiome(level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.WARM_OCEAN));
        level.getChunk(0, 800);
        level.setBiome(old);
        BlockPos warm = new BlockPos(8, 40, 12808), cold = new BlockPos(8, 40, -12808);
        // underWarm runs the processor on the given state at the warm column's x and z and the
        // given y, passing null for the original block info, the block's tag and the template.
        BiFunction<BlockState, Integer, BlockState> underWarm = (state, y) -> octopolis.process(level, warm, warm, null, new StructureTemplate.StructureBlockInfo(warm.atY(y), state, null), new StructurePlaceSettings(), null).state();

        BlockState pickle = SpawnBlocks.BIG_SEA_PICKLE.get().defaultBlockState();
        // At y 62, just below the sea line, a big sea pickle gets TIP set and is waterlogged.
        assertEquals(pickle.setValue(BigSeaPickleBlock.TIP, true).setValue(BlockStateProperties.WATERLOGGED, true), underWarm.apply(pickle, 62));
        // At y 63 a tipped pickle comes back as the plain default state, with TIP cleared.
        assertEquals(pickle, underWarm.apply(pickle.setValue(BigSeaPickleBlock.TIP, true), 63));
        BlockState deadFan = Blocks.DEAD_TUBE_CORAL_WALL_FAN.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST);
        // Under the sea in the warm chunk a dead tube coral wall fan becomes the living one and
        // keeps its facing.
        assertEquals(Blocks.TUBE_CORAL_WALL_FAN.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), underWarm.apply(deadFan, 50));
        assertEquals(deadFan, underWarm.apply(deadFan, 63));
        // In the cold chunk the dead fan stays dead even at y 40, below the sea line.
        assertEquals(deadFan, octopolis.process(level, cold, cold, null, new StructureTemplate.StructureBlockInfo(cold, deadFan, null), new StructurePlaceSettings(), null).state());
        // Air below y 63 is filled with water, while at y 63 it stays air.
        assertEquals(Blocks.WATER.defaultBlockState(), underWarm.apply(Blocks.AIR.defaultBlockState(), 62));
        assertEquals(Blocks.AIR.defaultBlockState(), underWarm.apply(Blocks.AIR.defaultBlockState(), 63));
        // Other waterloggable blocks are also waterlogged below the line.
        assertTrue(underWarm.apply(SpawnBlocks.ITEM_IN_A_BOTTLE.get().defaultBlockState(), 62).getValue(BlockStateProperties.WATERLOGGED));
    }
}
