// Stand-in for Structurify's StructureChecker: with overlap prevention on, a new structure start
// passes only if none of the sections its pieces cover is held by another, and then holds them all.
// The stand-in's structure generation asks it of each start while Structurify is loaded.
package com.faboslav.structurify.common.world.level.structure.checks;

import com.faboslav.structurify.common.Structurify;
import com.faboslav.structurify.common.api.StructurifyChunkGenerator;
import com.faboslav.structurify.common.api.StructurifyStructure;
import com.faboslav.structurify.common.world.level.structure.StructureSectionClaim;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureChecker {
    public static boolean checkStructure(StructureStart start, ResourceLocation structureId, StructurifyStructure structure, ChunkGenerator generator, LevelHeightAccessor heightAccessor, RandomState random, BiomeSource biomeSource) {
        if (!Structurify.getConfig().preventStructureOverlap || !(generator instanceof StructurifyChunkGenerator claiming)) return true;
        Map<Long, StructureSectionClaim> claims = claiming.structurify$getStructureSectionClaims();
        Set<Long> sections = new HashSet<>();
        for (StructurePiece piece : start.getPieces().pieces()) {
            BoundingBox box = piece.getBoundingBox();
            for (int x = SectionPos.blockToSectionCoord(box.minX()); x <= SectionPos.blockToSectionCoord(box.maxX()); x++) {
                for (int y = SectionPos.blockToSectionCoord(box.minY()); y <= SectionPos.blockToSectionCoord(box.maxY()); y++) {
                    for (int z = SectionPos.blockToSectionCoord(box.minZ()); z <= SectionPos.blockToSectionCoord(box.maxZ()); z++) sections.add(SectionPos.asLong(x, y, z));
                }
            }
        }
        if (sections.stream().anyMatch(claims::containsKey)) return false;
        StructureSectionClaim claim = new StructureSectionClaim(claims.size(), structureId.toString(), start.getBoundingBox().getCenter().asLong());
        for (long section : sections) claims.put(section, claim);
        return true;
    }
}
