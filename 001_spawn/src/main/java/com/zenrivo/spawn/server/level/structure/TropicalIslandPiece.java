/*
 * Island piece with a stone base. Its decoration turns dry surface into beach or grass depending
 * on height and a noise field, and turns underwater floor into sand. decorateIsland reads the
 * blocks above and below, applies at most one of two mutually exclusive surface rules, then hands
 * over to the shared decoration.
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

    public TropicalIslandPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.TROPICAL_ISLAND_PIECE.get(), origin, boundingBox, islandHeight, radius, buildRadius, seed, biomeHolder);
    }

    public TropicalIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag compoundTag) {
        super(SpawnStructurePieceTypes.TROPICAL_ISLAND_PIECE.get(), structurePieceSerializationContext, compoundTag);
    }

    protected BlockState getBaseState() {
        return Blocks.STONE.defaultBlockState();
    }

    public void decorateIsland(BlockPos blockPos, RandomSource random, RandomSource islandRandom, ChunkGenerator chunkGenerator, WorldGenLevel level, Holder<Biome> biomeHolder) {
        BlockState stateAbove = level.getBlockState(blockPos.above());
        BlockState stateBelow = level.getBlockState(blockPos.below());

        // Re-seeding from the piece seed on every call gives every block of one piece the same
        // noise field and the same later nextInt(2). The beach edge therefore stays continuous,
        // and its extra height is fixed per piece.
        RandomSource offsetRandom = RandomSource.create(this.getSeed());
        SimplexNoise simplexNoise = new SimplexNoise(offsetRandom);
        // Sampling at 0.04 per block stretches one unit of noise input over 25 blocks; only the
        // sign of the result is used.
        double noise = simplexNoise.getValue(blockPos.getX() * 0.04, blockPos.getZ() * 0.04);

        // Dry surface: the block above is replaceable and is either air or a waterloggable block
        // that is not waterlogged. This excludes the water test at the later rule, so the two
        // rules never both write.
        if (stateAbove.canBeReplaced() && (stateAbove.isAir() || stateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && !stateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            // With sea level 63: Y 63 or lower is always beach; Y 64 is beach where noise is
            // negative; Y 65 is beach there only if nextInt(2) returned 1; Y 66 and higher becomes
            // grass.
            if (blockPos.getY() < chunkGenerator.getSeaLevel() + 1 || noise < 0 && blockPos.getY() < (chunkGenerator.getSeaLevel() + 2) + offsetRandom.nextInt(2)) {
                // Sandstone is used instead of sand when the block below is not solid.
                level.setBlock(blockPos, !stateBelow.isSolid() ? Blocks.SANDSTONE.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);
                for (int i = 0; i >= -3; i--) {
                    if (level.getBlockState(blockPos.offset(0, i, 0)).is(BlockTags.BASE_STONE_OVERWORLD)) {
                        level.setBlock(blockPos.offset(0, i, 0), Blocks.SANDSTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            } else {
                level.setBlock(blockPos, Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
                // Base stone in the top block and the two below it is turned into dirt under the
                // grass.
                for (int i = 0; i >= -2; i--) {
                    if (level.getBlockState(blockPos.offset(0, i, 0)).is(BlockTags.BASE_STONE_OVERWORLD)) {
                        level.setBlock(blockPos.offset(0, i, 0), Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Underwater floor: the block above is water or a waterlogged block, so this block becomes
        // sand or sandstone whatever its height.
        if (stateAbove.canBeReplaced() && (stateAbove.is(Blocks.WATER) || stateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && stateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            level.setBlock(blockPos, !stateBelow.isSolid() ? Blocks.SANDSTONE.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);
            for (int i = 0; i >= -3; i--) {
                if (level.getBlockState(blockPos.offset(0, i, 0)).is(BlockTags.BASE_STONE_OVERWORLD)) {
                    level.setBlock(blockPos.offset(0, i, 0), Blocks.SANDSTONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        super.decorateIsland(blockPos, random, islandRandom, chunkGenerator, level, biomeHolder);
    }
}
