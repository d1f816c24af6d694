// Stand-in for Minecraft's Structure: a kind of structure with its settings from data
// (worldgen/structure: "type", "biomes", "step" and the type's own fields). generate lays it out
// from a chunk into pieces; the stand-in does not check the biome there.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch(Structure::type, StructureType::codec);
    public static final Codec<Holder<Structure>> CODEC = RegistryFileCodec.create(Registries.STRUCTURE, DIRECT_CODEC);
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    public HolderSet<Biome> biomes() { return settings.biomes(); }
    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);
    public abstract StructureType<?> type();

    public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces) {}

    public StructureStart generate(RegistryAccess registryAccess, ChunkGenerator generator, long seed, ChunkPos chunkPos) {
        Optional<GenerationStub> stub = findGenerationPoint(new GenerationContext(registryAccess, generator, seed, chunkPos));
        if (stub.isEmpty()) return StructureStart.INVALID_START;
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        PiecesContainer pieces = builder.build();
        if (pieces.isEmpty()) return StructureStart.INVALID_START;
        // References start at 0 here; the game's generate takes the count as an argument and gives
        // it to the start.
        StructureStart start = new StructureStart(this, chunkPos, 0, pieces);
        // Structurify, loaded, checks each new start for overlap (the stand-in's generation has no height accessor or random state to hand it, and its check reads neither).
        if (net.neoforged.fml.ModList.get().isLoaded("structurify") && !com.faboslav.structurify.common.world.level.structure.checks.StructureChecker.checkStructure(start, registryAccess.registryOrThrow(Registries.STRUCTURE).getKey(this), null, generator, null, null, generator.getBiomeSource())) return StructureStart.INVALID_START;
        return start;
    }

    public record StructureSettings(HolderSet<Biome> biomes, GenerationStep.Decoration step) {
        /**
         * Reads only biomes and step; the game's settings also read spawn_overrides and an
         * optional terrain_adaptation.
         */
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(StructureSettings::biomes),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(StructureSettings::step)
        ).apply(i, StructureSettings::new));
    }

    /** The random is seeded from the world seed and the chunk, as the game's large-feature seed is. */
    public record GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, long seed, ChunkPos chunkPos, RandomSource random) {
        /**
         * Seeds with the seed xor a multiple of the packed chunk position; the game reseeds a
         * WorldgenRandom with its large-feature seed from the seed and chunk x and z, so the draws
         * differ.
         */
        public GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, long seed, ChunkPos chunkPos) {
            this(registryAccess, chunkGenerator, seed, chunkPos, RandomSource.create(seed ^ chunkPos.toLong() * 341873128712L));
        }
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
