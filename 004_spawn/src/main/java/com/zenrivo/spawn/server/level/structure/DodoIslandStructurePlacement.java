/*
 * Limits this structure placement to a single chunk per world. On the first query it asks
 * DodoIslandSavedData.findIslandChunk for the island chunk, passing the level seed, the noise
 * sampler and the biome source, which it reads from the generator state through a mixin accessor.
 * It then answers every query by comparing the given coordinates with that stored chunk. The codec
 * carries only the common placement fields.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.mixin.ChunkGeneratorStructureStateAccessor;
import com.zenrivo.spawn.registry.SpawnStructurePlacementTypes;
import com.zenrivo.spawn.server.data.DodoIslandSavedData;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

public class DodoIslandStructurePlacement extends StructurePlacement {
    public static final MapCodec<DodoIslandStructurePlacement> CODEC = RecordCodecBuilder.mapCodec(instance -> placementCodec(instance).apply(instance, DodoIslandStructurePlacement::new));

    /**
     * Filled on the first isPlacementChunk call and reused for every later call on this object.
     */
    private ChunkPos cachedChunk;

    protected DodoIslandStructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
    }

    @Override
    protected boolean isPlacementChunk(@NotNull ChunkGeneratorStructureState state, int x, int z) {
        if (this.cachedChunk == null) {
            this.cachedChunk = DodoIslandSavedData.findIslandChunk(state.getLevelSeed(), state.randomState().sampler(), ((ChunkGeneratorStructureStateAccessor) state).getBiomeSource(), state);
        }
        // For example, with the island chunk at (5, -3), only x = 5 and z = -3 returns true.
        return x == this.cachedChunk.x && z == this.cachedChunk.z;
    }

    @NotNull @Override
    public StructurePlacementType<?> type() {
        return SpawnStructurePlacementTypes.DODO_ISLAND.get();
    }
}
