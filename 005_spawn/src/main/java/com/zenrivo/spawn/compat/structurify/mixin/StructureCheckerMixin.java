/*
 * Makes Structurify's structure check pass for a fixed set of "spawn" structures. At the head of
 * checkStructure, ids outside the set fall through to the normal check. Listed ids always get
 * true, skipping Structurify's checks. When overlap prevention is on and the generator keeps
 * section claims, the structure still claims every chunk section its pieces cover, so later
 * structures checked by Structurify steer clear of it.
 */
package com.zenrivo.spawn.compat.structurify.mixin;

import com.faboslav.structurify.common.Structurify;
import com.faboslav.structurify.common.api.StructurifyChunkGenerator;
import com.faboslav.structurify.common.api.StructurifyStructure;
import com.faboslav.structurify.common.world.level.structure.StructureSectionClaim;
import com.faboslav.structurify.common.world.level.structure.checks.StructureChecker;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StructureChecker.class, remap = false)
public abstract class StructureCheckerMixin {

    @Unique
    private static final Set<ResourceLocation> EXEMPT_STRUCTURE_IDS = Set.of(
            new ResourceLocation("spawn", "dodo_island"),
            new ResourceLocation("spawn", "sandy_island"),
            new ResourceLocation("spawn", "tropical_island"),
            new ResourceLocation("spawn", "cold_island"),
            new ResourceLocation("spawn", "tide_pool"),
            new ResourceLocation("spawn", "volcanic_island"),
            new ResourceLocation("spawn", "octopolis"),
            new ResourceLocation("spawn", "ant_mount")
    );

    @Inject(method = "checkStructure", at = @At("HEAD"), cancellable = true)
    private static void spawn$skipOverlapCheck(StructureStart structureStart, ResourceLocation structureId, StructurifyStructure structure, ChunkGenerator chunkGenerator, LevelHeightAccessor heightAccessor, RandomState random, BiomeSource biomeSource, CallbackInfoReturnable<Boolean> cir) {
        // A null id is treated like an unlisted one and left to the original check.
        if (structureId == null || !EXEMPT_STRUCTURE_IDS.contains(structureId)) return;

        // Exempt structures still claim their sections so other structures avoid them
        if (Structurify.getConfig().preventStructureOverlap && chunkGenerator instanceof StructurifyChunkGenerator structurifyChunkGenerator) {
            Map<Long, StructureSectionClaim> claims = structurifyChunkGenerator.structurify$getStructureSectionClaims();
            // The claim records the packed position of the center of the whole structure's
            // bounding box.
            long structureCenter = structureStart.m_73601_().m_162394_().m_121878_();
            // Each claim gets a random long as its id.
            StructureSectionClaim claim = new StructureSectionClaim(ThreadLocalRandom.current().nextLong(), structureId.toString(), structureCenter);
            for (long sectionKey : spawn$getSectionKeys(structureStart)) {
                // putIfAbsent keeps any claim already on a section, so an exempt structure never
                // evicts an earlier one. It only fills sections that are still unclaimed.
                claims.putIfAbsent(sectionKey, claim);
            }
        }

        // Returning true here happens whether or not claims were written, so the listed structures
        // always pass.
        cir.setReturnValue(true);
    }

    @Unique
    private static long[] spawn$getSectionKeys(StructureStart structureStart) {
        // Pieces often overlap, so a set removes section keys shared by several pieces before they
        // are returned.
        Set<Long> keys = new HashSet<>();
        for (StructurePiece piece : structureStart.m_73602_()) {
            BoundingBox box = piece.m_73547_();
            // Block coordinates map to section coordinates by flooring division by 16, so a box
            // spanning x 10..40 covers sections 0..2, and x -1 falls in section -1.
            int minSx = SectionPos.m_123171_(box.m_162395_());
            int maxSx = SectionPos.m_123171_(box.m_162399_());
            int minSz = SectionPos.m_123171_(box.m_162398_());
            int maxSz = SectionPos.m_123171_(box.m_162401_());
            int minSy = SectionPos.m_123171_(box.m_162396_());
            int maxSy = SectionPos.m_123171_(box.m_162400_());
            // Every section in the inclusive min..max cube of each piece is added, including
            // corner sections the piece's shape may not actually reach.
            for (int sz = minSz; sz <= maxSz; sz++) {
                for (int sx = minSx; sx <= maxSx; sx++) {
                    for (int sy = minSy; sy <= maxSy; sy++) {
                        keys.add(SectionPos.m_123209_(sx, sy, sz));
                    }
                }
            }
        }
        // The set is copied into a primitive array in hash order. Order doesn't matter to the
        // caller, since every key gets the same claim.
        long[] result = new long[keys.size()];
        int i = 0;
        for (long key : keys) result[i++] = key;
        return result;
    }
}
