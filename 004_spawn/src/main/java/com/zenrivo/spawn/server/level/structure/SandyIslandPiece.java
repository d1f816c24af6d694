/*
 * Island piece with a stone base. Its surface decoration turns exposed top blocks into sand or
 * light gray terracotta, then hands over to the base piece's decoration. A piece is built either
 * from explicit geometry or from saved NBT, and both paths tag it with the sandy island piece
 * type.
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

    public SandyIslandPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.SANDY_ISLAND_PIECE.get(), origin, boundingBox, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    public SandyIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag compoundTag) {
        super(SpawnStructurePieceTypes.SANDY_ISLAND_PIECE.get(), structurePieceSerializationContext, compoundTag);
    }

    @Override
    protected BlockState getBaseState() {
        return Blocks.STONE.defaultBlockState();
    }

    @Override
    public void decorateIsland(BlockPos pos, RandomSource random, RandomSource islandRandom, ChunkGenerator chunkGenerator, WorldGenLevel worldGenLevel, Holder<Biome> holder) {
        BlockState blockStateAbove = worldGenLevel.getBlockState(pos.above());
        BlockState blockState = worldGenLevel.getBlockState(pos.below());

        // Only columns whose block above is not solid are dressed. A top block with solid support
        // below becomes sand; one above a non-solid block becomes terracotta instead.
        if (!blockStateAbove.calculateSolid()) {
            worldGenLevel.setBlock(pos, !blockState.calculateSolid() ? Blocks.LIGHT_GRAY_TERRACOTTA.defaultBlockState() : Blocks.SAND.defaultBlockState(), Block.UPDATE_CLIENTS);

            // Walks from pos down to three blocks below it, four blocks in all, turning any
            // overworld base stone into terracotta; pos was just replaced, so in practice only the
            // three below can match.
            for (int y = 0; y >= -3; y--) {
                if (worldGenLevel.getBlockState(pos.offset(0, y, 0)).is(BlockTags.BASE_STONE_OVERWORLD))
                    worldGenLevel.setBlock(pos.offset(0, y, 0), Blocks.LIGHT_GRAY_TERRACOTTA.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        // The base decoration runs after the surface swap for every column, whether or not it was
        // dressed.
        super.decorateIsland(pos, random, islandRandom, chunkGenerator, worldGenLevel, holder);
    }
}
