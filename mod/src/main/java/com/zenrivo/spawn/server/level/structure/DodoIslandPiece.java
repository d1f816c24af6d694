/*
 * Island piece that differs in this class only in the piece type it records and the sand it builds
 * with.
 */
package com.zenrivo.spawn.server.level.structure;

import com.zenrivo.spawn.registry.SpawnStructurePieceTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The dodo island's low sand island; its biome's features dress it.
 */
public class DodoIslandPiece extends BaseIslandPiece {
    public DodoIslandPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        // The generation constructor. The piece type passed up marks the piece as a dodo island
        // piece when it is saved.
        super(SpawnStructurePieceTypes.DODO_ISLAND_PIECE.get(), origin, box, islandHeight, radius, buildRadius, seed, biomeHolder);
    }

    public DodoIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag tag) {
        // The load constructor, used when the piece is read back from saved structure data. It
        // must pass the same piece type as the generation constructor so a reloaded piece matches
        // the one that was saved.
        super(SpawnStructurePieceTypes.DODO_ISLAND_PIECE.get(), structurePieceSerializationContext, tag);
    }

    @Override
    protected BlockState getBaseState() {
        // defaultBlockState gives ordinary sand, so every base block is the same state.
        return Blocks.SAND.defaultBlockState();
    }
}
