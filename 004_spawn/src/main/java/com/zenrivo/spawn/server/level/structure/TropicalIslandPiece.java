/*
 * Island piece with a stone base. For each column, its surface decoration chooses beach or grass
 * from the height relative to sea level and from a simplex noise field seeded by the piece, then
 * converts the stone below to match before the base piece's decoration runs. Open-air tops that
 * sit low enough become sand or sandstone, higher ones become grass over dirt, and tops covered by
 * water always become sand or sandstone. A piece is built either from explicit geometry or from
 * saved NBT under the tropical island piece type.
 */
package com.zenrivo.spawn.server.level.structure;

import com.zenrivo.spawn.registry.SpawnStructurePieceTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

public class TropicalIslandPiece extends BaseIslandPiece {

    public TropicalIslandPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.TROPICAL_ISLAND_PIECE.get(), origin, boundingBox, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    public TropicalIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag compoundTag) {
        super(SpawnStructurePieceTypes.TROPICAL_ISLAND_PIECE.get(), structurePieceSerializationContext, compoundTag);
    }

    @Override protected BlockState getBaseState() {
        return Blocks.STONE.defaultBlockState();
    }

    @Override
    public void decorateIsland(BlockPos pos, RandomSource random, RandomSource islandRandom, ChunkGenerator chunkGenerator, WorldGenLevel worldGenLevel, Holder<Biome> holder) {
        BlockState blockStateAbove = worldGenLevel.getBlockState(pos.above());
        BlockState blockState = worldGenLevel.getBlockState(pos.below());

        // A fresh random from the piece seed on every call makes the noise field the same for all
        // columns of one piece. The nextInt(2) drawn after building the noise also gives the same
        // value each time, so the beach limit is fixed per island.
        RandomSource islandRandom2 = RandomSource.create(this.getSeed());
        SimplexNoise noise = new SimplexNoise(islandRandom2);
        // Sampling at 0.04 per block makes the noise change over spans of about 25 blocks, which
        // gives the beach edge its irregular outline.
        double baseNoise = noise.getValue(pos.getX() * 0.04, pos.getZ() * 0.04);

        // Open-top case: the block above is replaceable and is either air or a waterloggable block
        // that is not waterlogged. Since && binds tighter than ||, the waterlogged check applies
        // only to the second alternative.
        if (blockStateAbove.canBeReplaced() && (blockStateAbove.isAir() || blockStateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && !blockStateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            // Beach test: with sea level 63, any y below 64 is beach. Where the noise is negative,
            // the limit rises to y below 65 or below 66, depending on the per-island draw.
            if (pos.getY() < chunkGenerator.getSeaLevel() + 1 || (baseNoise < 0 && pos.getY() < chunkGenerator.getSeaLevel() + 2 + islandRandom2.nextInt(2))) {
                // The top becomes sand when the block below is solid, otherwise sandstone.
                worldGenLevel.setBlock(pos, !blockState.calculateSolid() ? Blocks.SANDSTONE.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);

                for (int y = 0; y >= -3; y--) {
                    if (worldGenLevel.getBlockState(pos.offset(0, y, 0)).is(BlockTags.BASE_STONE_OVERWORLD))
                        worldGenLevel.setBlock(pos.offset(0, y, 0), Blocks.SANDSTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            } else {
                // Above the beach band the top becomes grass, and overworld base stone in the two
                // blocks below becomes dirt; the loop starts at pos, which is already grass.
                worldGenLevel.setBlock(pos, Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);

                for (int y = 0; y >= -2; y--) {
                    if (worldGenLevel.getBlockState(pos.offset(0, y, 0)).is(BlockTags.BASE_STONE_OVERWORLD))
                        worldGenLevel.setBlock(pos.offset(0, y, 0), Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        // Submerged case, which cannot overlap the open-top case: a replaceable water or
        // waterlogged block above gives sand or sandstone at any height, and stone down to three
        // blocks below becomes sandstone.
        if (blockStateAbove.canBeReplaced() && (blockStateAbove.is(Blocks.WATER) || blockStateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && blockStateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            worldGenLevel.setBlock(pos, !blockState.calculateSolid() ? Blocks.SANDSTONE.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);

            for (int y = 0; y >= -3; y--) {
                if (worldGenLevel.getBlockState(pos.offset(0, y, 0)).is(BlockTags.BASE_STONE_OVERWORLD))
                    worldGenLevel.setBlock(pos.offset(0, y, 0), Blocks.SANDSTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        // The base decoration always follows, including for columns that neither case changed.
        super.decorateIsland(pos, random, islandRandom, chunkGenerator, worldGenLevel, holder);
    }

}
