/*
 * Registers the loaders for the mod's structure piece types: five island pieces and one tide pool
 * piece. Each entry maps a saved piece id back to the piece class constructor that rebuilds the
 * piece from chunk data.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.level.structure.ColdIslandPiece;
import com.zenrivo.spawn.server.level.structure.DodoIslandPiece;
import com.zenrivo.spawn.server.level.structure.SandyIslandPiece;
import com.zenrivo.spawn.server.level.structure.TidePoolPiece;
import com.zenrivo.spawn.server.level.structure.TropicalIslandPiece;
import com.zenrivo.spawn.server.level.structure.VolcanicIslandPiece;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnStructurePieceTypes {
    /**
     * A piece's id is written into saved chunks, so renaming sandy_island_piece or any other entry
     * would leave pieces in existing worlds without a loader.
     */
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES = DeferredRegister.create(BuiltInRegistries.STRUCTURE_PIECE, "spawn");

    /**
     * The supplier returns the constructor reference itself as the StructurePieceType, whose load
     * method takes the serialization context and the saved tag; SandyIslandPiece must have a
     * constructor with those two parameters.
     */
    public static final DeferredHolder<StructurePieceType, StructurePieceType> SANDY_ISLAND_PIECE = STRUCTURE_PIECE_TYPES.register("sandy_island_piece", () -> SandyIslandPiece::new);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> TROPICAL_ISLAND_PIECE = STRUCTURE_PIECE_TYPES.register("tropical_island_piece", () -> TropicalIslandPiece::new);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> TIDE_POOL_PIECE = STRUCTURE_PIECE_TYPES.register("tide_pool_piece", () -> TidePoolPiece::new);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> COLD_ISLAND_PIECE = STRUCTURE_PIECE_TYPES.register("cold_island_piece", () -> ColdIslandPiece::new);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> DODO_ISLAND_PIECE = STRUCTURE_PIECE_TYPES.register("dodo_island_piece", () -> DodoIslandPiece::new);
    public static final DeferredHolder<StructurePieceType, StructurePieceType> VOLCANIC_ISLAND_PIECE = STRUCTURE_PIECE_TYPES.register("volcanic_island_piece", () -> VolcanicIslandPiece::new);
}
