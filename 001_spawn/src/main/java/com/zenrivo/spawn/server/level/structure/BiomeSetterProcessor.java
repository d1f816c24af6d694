/*
 * A template processor that rewrites chunk biomes to a fixed biome within a jittered circle around
 * the template's position while leaving block data unchanged. The first block processed in each
 * chunk triggers a rewrite of every section of that chunk. A 4x4 biome cell is replaced when at
 * least half of its 16 columns lie inside a radius of 48 plus a per-cell jitter. Chunks are
 * remembered in a concurrent set, so each is rewritten at most once per processor instance.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.mixin.accessor.LevelChunkSectionAccessor;
import com.zenrivo.spawn.registry.SpawnStructureProcessors;

import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.PalettedContainerRO;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.NotNull;

public class BiomeSetterProcessor extends StructureProcessor {

    /**
     * The "biome" field is optional; a missing one gives a null holder, and processing then
     * changes nothing.
     */
    public static final MapCodec<BiomeSetterProcessor> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(Biome.CODEC.optionalFieldOf("biome").forGetter(processor -> Optional.ofNullable(processor.biomeHolder))).apply(instance, opt -> new BiomeSetterProcessor(opt.orElse(null))));

    /**
     * Lives for as long as this instance, so a chunk seen once is never rewritten again by it.
     */
    private final Set<ChunkPos> processedChunks = ConcurrentHashMap.newKeySet();
    final Holder<Biome> biomeHolder;

    public BiomeSetterProcessor(Holder<Biome> biomeHolder) {
        this.biomeHolder = biomeHolder;
    }

    @Override
    public StructureTemplate.StructureBlockInfo process(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockPos relativePos, StructureTemplate.@NotNull StructureBlockInfo original, StructureTemplate.@NotNull StructureBlockInfo current, @NotNull StructurePlaceSettings settings, @Nullable StructureTemplate template) {
        if (level instanceof WorldGenLevel worldGenLevel) {
            ChunkPos chunkPos = new ChunkPos(current.pos());
            // add returns false for a chunk already recorded, so concurrent calls for the same
            // chunk run the rewrite once.
            if (processedChunks.add(chunkPos)) {
                // The pos argument, not the block's own position, is the circle's center.
                this.setBiome(worldGenLevel, chunkPos, pos);
            }
        }

        // Blocks pass through unchanged; the biome change is a side effect.
        return current;
    }

    private void setBiome(WorldGenLevel level, ChunkPos chunkPos, BlockPos origin) {
        ChunkAccess chunk = level.getChunk(chunkPos.x, chunkPos.z);
        if (biomeHolder == null) return;
        LevelChunkSection[] sections = chunk.getSections();
        Registry<Biome> biomeRegistry = level.registryAccess().registryOrThrow(Registries.BIOME);

        // Base distance from the center, in blocks, for biome takeover.
        int radius = 48;
        double edgeNoise = 3.5;

        // Seeded only from chunk coordinates, so the jitter pattern for a given chunk repeats
        // across runs.
        Random chunkRand = new Random(chunkPos.x * 0x4f9939f508L ^ chunkPos.z * 0x1ef1565bd5L);

        final int chunkStartX = chunkPos.getMinBlockX();
        final int chunkStartZ = chunkPos.getMinBlockZ();
        final int samplesPerSide = 4;
        final int totalSamples = samplesPerSide * samplesPerSide;
        final double thresholdFraction = 0.5;
        // ceil(0.5 * 16) = 8, so a cell is taken over when 8 or more of its columns are inside.
        final int sampleThreshold = (int) Math.ceil(thresholdFraction * (double) totalSamples);

        // chunkRand keeps advancing across sections, so each section draws its own jitter values.
        for (LevelChunkSection section : sections) {
            if (section != null) {
                PalettedContainerRO<Holder<Biome>> oldBiomes = section.getBiomes();
                PalettedContainer<Holder<Biome>> newBiomes = new PalettedContainer<>(biomeRegistry.asHolderIdMap(), this.biomeHolder, PalettedContainer.Strategy.SECTION_BIOMES);

                // A biome cell is taken over when enough of its columns lie within the jittered radius
                for (int cx = 0; cx < 4; cx++) {
                    for (int cz = 0; cz < 4; cz++) {
                        // Shift binds tighter than XOR, so this is nextLong ^ ((cx*31) << 16) ^
                        // cz.
                        Random cellRand = new Random(chunkRand.nextLong() ^ (cx * 31L) << 16 ^ cz);
                        // Jitter lies in [-1.75, 1.75), giving an effective radius from 46.25 up
                        // to just under 49.75.
                        double jitter = (cellRand.nextDouble() - 0.5) * edgeNoise;
                        double effectiveRadius = radius + jitter;

                        int insideCount = 0;
                        // Tests all 16 columns of the cell, not only its center.
                        for (int sx = 0; sx < samplesPerSide; sx++) {
                            for (int sz = 0; sz < samplesPerSide; sz++) {
                                int worldX = chunkStartX + cx * 4 + sx;
                                int worldZ = chunkStartZ + cz * 4 + sz;
                                double dx = worldX - origin.getX();
                                double dz = worldZ - origin.getZ();
                                double distance = Math.sqrt(dx * dx + dz * dz);

                                if (distance <= effectiveRadius) insideCount++;
                            }
                        }

                        // The decision is per column of cells, so all four vertical cells in a
                        // section get the same result.
                        for (int cy = 0; cy < 4; cy++)
                            newBiomes.getAndSet(cx, cy, cz, insideCount >= sampleThreshold ? this.biomeHolder : oldBiomes.get(cx, cy, cz));
                    }
                }

                // Only sections exposing the accessor get the new container; others keep their
                // biomes.
                if (section instanceof LevelChunkSectionAccessor processorAccessor)
                    processorAccessor.setBiomes(newBiomes);
            }
        }

        // Marked for saving whenever the holder is set, even if no section was replaced.
        chunk.setUnsaved(true);
    }

    @Override
    protected @NotNull StructureProcessorType<?> getType() {
        return SpawnStructureProcessors.BIOME_SETTER_PROCESSOR.get();
    }
}
