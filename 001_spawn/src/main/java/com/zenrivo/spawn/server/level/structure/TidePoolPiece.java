/*
 * Island piece that differs only in its base block, reefstone. Both constructors register it under
 * TIDE_POOL_PIECE.
 */
package com.zenrivo.spawn.server.level.structure;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnStructurePieceTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

public class TidePoolPiece extends BaseIslandPiece {

    public TidePoolPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.TIDE_POOL_PIECE.get(), origin, boundingBox, islandHeight, radius, buildRadius, seed, biomeHolder);
    }

    /**
     * Load constructor used when a saved piece is read back from its CompoundTag.
     */
    public TidePoolPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag compoundTag) {
        super(SpawnStructurePieceTypes.TIDE_POOL_PIECE.get(), structurePieceSerializationContext, compoundTag);
    }

    protected BlockState getBaseState() {
        // The reefstone block is looked up through its SpawnBlocks registry entry, and its default
        // state is used.
        return SpawnBlocks.REEFSTONE.get().defaultBlockState();
    }
}
