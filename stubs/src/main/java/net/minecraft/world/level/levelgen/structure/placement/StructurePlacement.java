// Stand-in for Minecraft's StructurePlacement: where the structures of a set may start, with the
// fields every placement type reads from data ("salt", and optionally "locate_offset",
// "frequency_reduction_method", "frequency", "exclusion_zone"). The stand-in does not thin out sets
// whose frequency is below 1.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class StructurePlacement {
    public static final Codec<StructurePlacement> CODEC = BuiltInRegistries.STRUCTURE_PLACEMENT.byNameCodec().dispatch(StructurePlacement::type, StructurePlacementType::codec);
    private Vec3i locateOffset = Vec3i.ZERO;
    private FrequencyReductionMethod frequencyReductionMethod = FrequencyReductionMethod.DEFAULT;
    private float frequency = 1.0F;
    private int salt;
    private Optional<ExclusionZone> exclusionZone = Optional.empty();

    protected StructurePlacement() {}

    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        this.locateOffset = locateOffset;
        this.frequencyReductionMethod = frequencyReductionMethod;
        this.frequency = frequency;
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }

    protected static <S extends StructurePlacement> Products.P5<RecordCodecBuilder.Mu<S>, S, Vec3i, FrequencyReductionMethod, Float, Integer, Optional<ExclusionZone>> placementCodec(RecordCodecBuilder.Instance<S> instance) {
        return instance.group(
                Vec3i.CODEC.optionalFieldOf("locate_offset", Vec3i.ZERO).forGetter(p -> ((StructurePlacement) p).locateOffset),
                FrequencyReductionMethod.CODEC.optionalFieldOf("frequency_reduction_method", FrequencyReductionMethod.DEFAULT).forGetter(p -> ((StructurePlacement) p).frequencyReductionMethod),
                Codec.floatRange(0.0F, 1.0F).optionalFieldOf("frequency", 1.0F).forGetter(p -> ((StructurePlacement) p).frequency),
                Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(p -> ((StructurePlacement) p).salt),
                ExclusionZone.CODEC.optionalFieldOf("exclusion_zone").forGetter(p -> ((StructurePlacement) p).exclusionZone));
    }

    public abstract StructurePlacementType<?> type();

    protected abstract boolean isPlacementChunk(ChunkGeneratorStructureState state, int x, int z);

    /** Where a locate search points for a start in the chunk: its corner at y 0, moved by the locate offset. */
    public BlockPos getLocatePos(ChunkPos chunk) { return new BlockPos(chunk.getMinBlockX(), 0, chunk.getMinBlockZ()).offset(locateOffset); }

    /** A start of the set may lie in the chunk: its placement takes the chunk, and no start of the excluded set is near. */
    public boolean isStructureChunk(ChunkGeneratorStructureState state, int x, int z) {
        return isPlacementChunk(state, x, z) && exclusionZone.map(zone -> !state.hasStructureChunkInRange(zone.otherSet(), x, z, zone.chunkCount())).orElse(true);
    }

    public enum FrequencyReductionMethod implements StringRepresentable {
        DEFAULT;

        public static final Codec<FrequencyReductionMethod> CODEC = StringRepresentable.fromEnum(FrequencyReductionMethod::values);

        @Override public String getSerializedName() { return "default"; }
    }

    public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
        public static final Codec<ExclusionZone> CODEC = RecordCodecBuilder.create(i -> i.group(
                RegistryFileCodec.create(Registries.STRUCTURE_SET, (Codec<StructureSet>) null).fieldOf("other_set").forGetter(ExclusionZone::otherSet),
                Codec.intRange(1, 16).fieldOf("chunk_count").forGetter(ExclusionZone::chunkCount)
        ).apply(i, ExclusionZone::new));
    }
}
