/*
 * Generates a sandy island start in chunk (0, 400) on the shared server. First it puts another
 * structure's claim, through the generator's live claim map, on the section at that chunk's
 * middle. The island must still come out valid and leave the foreign claim in place. It must also
 * put its own claim, holding its id and bounding-box centre, on the section of its first piece's
 * minimum corner.
 */
package com.zenrivo.spawn.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.faboslav.structurify.common.world.level.structure.StructureSectionClaim;
import com.zenrivo.spawn.StartedServer;

import java.util.Map;

import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.junit.jupiter.api.Test;

/**
 * With Structurify loaded: the mod's islands are laid out even where another structure holds their
 * sections, and hold the sections nobody held.
 */
class StructurifyTest extends StartedServer {
    @Test
    void theModsStructuresSkipTheOverlapCheckButClaimTheirSections() {
        Structure island = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("spawn", "sandy_island"));
        ChunkPos chunk = new ChunkPos(0, 400);
        Map<Long, StructureSectionClaim> claims = generator.structurify$getStructureSectionClaims();
        // Chunk (0, 400) has its middle at block x 8, z 6408. With 63 / 16 rounding down to 3,
        // this is the key of section (0, 3, 400).
        long middle = SectionPos.asLong(SectionPos.blockToSectionCoord(chunk.getMiddleBlockX()), SectionPos.blockToSectionCoord(63), SectionPos.blockToSectionCoord(chunk.getMiddleBlockZ()));
        StructureSectionClaim tower = new StructureSectionClaim(7, "other:tower", 0);
        // The map is the generator's own, so generation below sees this claim.
        claims.put(middle, tower);

        StructureStart start = island.generate(level.registryAccess(), generator, level.getSeed(), chunk);
        assertTrue(start.isValid());
        // The foreign claim stays as put: the island neither drops nor replaces it.
        assertEquals(tower, claims.get(middle));
        BoundingBox box = start.getPieces().pieces().getFirst().getBoundingBox();
        StructureSectionClaim ours = claims.get(SectionPos.asLong(SectionPos.blockToSectionCoord(box.minX()), SectionPos.blockToSectionCoord(box.minY()), SectionPos.blockToSectionCoord(box.minZ())));
        assertEquals("spawn:sandy_island", ours.structureId());
        // The stored centre is BlockPos.asLong of the whole start's bounding box centre, not the
        // piece's.
        assertEquals(start.getBoundingBox().getCenter().asLong(), ours.structureCenter());
    }
}
