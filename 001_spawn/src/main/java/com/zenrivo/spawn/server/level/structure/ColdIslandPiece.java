/*
 * Island piece whose body is built from reefstone, as the cold-island piece type.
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

public class ColdIslandPiece extends BaseIslandPiece {
    public ColdIslandPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        super(SpawnStructurePieceTypes.COLD_ISLAND_PIECE.get(), origin, box, islandHeight, radius, buildRadius, seed, biomeHolder);
    }

    /**
     * Load path; the base class reads geometry, seed and biome from the tag.
     */
    public ColdIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag tag) {
        super(SpawnStructurePieceTypes.COLD_ISLAND_PIECE.get(), structurePieceSerializationContext, tag);
    }

    /**
     * Every island block this piece places is reefstone's default state.
     */
    @Override
    protected BlockState getBaseState() {
        return SpawnBlocks.REEFSTONE.get().defaultBlockState();
    }
}
