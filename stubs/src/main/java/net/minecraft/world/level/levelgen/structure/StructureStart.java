// Stand-in for Minecraft's StructureStart: a laid-out structure, placed one chunk at a time.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), 0, new PiecesContainer(List.of()));
    private final Structure structure;
    private final PiecesContainer pieces;

    /**
     * The chunk position and reference count are dropped here, whereas Minecraft's StructureStart
     * keeps both.
     */
    public StructureStart(Structure structure, ChunkPos chunkPos, int references, PiecesContainer pieces) {
        this.structure = structure;
        this.pieces = pieces;
    }

    public boolean isValid() { return !pieces.isEmpty(); }
    public PiecesContainer getPieces() { return pieces; }

    /** Post-processes the pieces that reach into the chunk box, then lets the structure finish the chunk. */
    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        if (pieces.isEmpty()) return;
        BoundingBox first = pieces.pieces().getFirst().getBoundingBox();
        BlockPos pos = first.getCenter().atY(first.minY());
        for (StructurePiece piece : pieces.pieces()) {
            if (piece.getBoundingBox().intersects(chunkBox)) piece.postProcess(level, structureManager, generator, random, chunkBox, chunkPos, pos);
        }
        structure.afterPlace(level, structureManager, generator, random, chunkBox, chunkPos, pieces);
    }

    /**
     * This stub recomputes the box on every call and leaves it as the pieces give it, unlike
     * Minecraft, which caches it after the structure adjusts it.
     */
    public BoundingBox getBoundingBox() { return pieces.calculateBoundingBox(); }
    public BoundingBox m_73601_() { return getBoundingBox(); }
    public List<StructurePiece> m_73602_() { return pieces.pieces(); }
}
