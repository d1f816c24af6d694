// Stand-in for Structurify's StructurifyChunkGenerator: a chunk generator that keeps which
// structure holds each section (Structurify gives the game's generator this).
package com.faboslav.structurify.common.api;

import com.faboslav.structurify.common.world.level.structure.StructureSectionClaim;

import java.util.Map;

public interface StructurifyChunkGenerator {
    Map<Long, StructureSectionClaim> structurify$getStructureSectionClaims();
}
