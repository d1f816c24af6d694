/*
 * Island piece with a stone base. Its decoration turns exposed surface blocks into sand over light
 * gray terracotta, and only then runs the shared island decoration.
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
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public class SandyIslandPiece extends BaseIslandPiece {

    public SandyIslandPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.SANDY_ISLAND_PIECE.get(), origin, boundingBox, islandHeight, radius, buildRadius, seed, biomeHolder);
    }

    public SandyIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag compoundTag) {
        super(SpawnStructurePieceTypes.SANDY_ISLAND_PIECE.get(), structurePieceSerializationContext, compoundTag);
    }

    /**
     * Stone belongs to the BASE_STONE_OVERWORLD tag, which lets the column loop in decorateIsland
     * recognise it and replace it.
     */
    protected BlockState getBaseState() {
        return Blocks.STONE.defaultBlockState();
    }
    /**
     * Both neighbours are read before any block is set, so the choice reflects the world as it
     * stood when decoration reached this position.
     */
    public void decorateIsland(BlockPos blockPos, RandomSource random, RandomSource islandRandom, ChunkGenerator chunkGenerator, WorldGenLevel level, Holder<Biome> biomeHolder) {
        BlockState stateAbove = level.getBlockState(blockPos.above());
        BlockState stateBelow = level.getBlockState(blockPos.below());

        // Only exposed blocks, those with a non-solid block above, are rewritten. Such a block
        // becomes sand when the block below is solid and terracotta otherwise.
        if (!stateAbove.isSolid()) {
            level.setBlock(blockPos, !stateBelow.isSolid() ? Blocks.LIGHT_GRAY_TERRACOTTA.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);
            // Checks blockPos and the three blocks beneath it. Base stone among them becomes
            // terracotta, so a stone column under new sand gains three terracotta layers.
            for (int i = 0; i >= -3; i--) {
                if (level.getBlockState(blockPos.offset(0, i, 0)).is(BlockTags.BASE_STONE_OVERWORLD)) {
                    level.setBlock(blockPos.offset(0, i, 0), Blocks.LIGHT_GRAY_TERRACOTTA.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        // The shared decoration runs after the sand and terracotta are already in place.
        super.decorateIsland(blockPos, random, islandRandom, chunkGenerator, level, biomeHolder);
    }
}
