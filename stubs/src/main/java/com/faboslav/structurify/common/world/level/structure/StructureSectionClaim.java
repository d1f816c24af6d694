// Stand-in for Structurify's StructureSectionClaim: one structure's hold on sections, by its id and centre.
package com.faboslav.structurify.common.world.level.structure;

public record StructureSectionClaim(long id, String structureId, long structureCenter) {
}
