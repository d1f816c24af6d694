// Stand-in for Minecraft's PlacementModifier: turns one position into the positions a placed feature
// is tried at. The stand-in has count, rarity_filter, in_square, heightmap and biome.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.byNameCodec().dispatch(PlacementModifier::type, PlacementModifierType::codec);

    public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
    public abstract PlacementModifierType<?> type();

    public static class Count extends PlacementModifier {
        /**
         * Reads only a plain int; the game's count also takes an int provider such as a uniform
         * range, sampled with the random once for each position it is given.
         */
        static final MapCodec<Count> CODEC = Codec.intRange(0, 256).fieldOf("count").xmap(Count::new, c -> c.count);
        private final int count;

        Count(int count) { this.count = count; }

        @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) { return IntStream.range(0, count).mapToObj(i -> pos); }
        @Override public PlacementModifierType<?> type() { return PlacementModifierType.COUNT; }
    }

    /** Keeps the position once in chance tries. */
    public static class RarityFilter extends PlacementModifier {
        static final MapCodec<RarityFilter> CODEC = Codec.intRange(1, Integer.MAX_VALUE).fieldOf("chance").xmap(RarityFilter::new, f -> f.chance);
        private final int chance;

        RarityFilter(int chance) { this.chance = chance; }

        @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) { return random.nextFloat() < 1.0F / chance ? Stream.of(pos) : Stream.empty(); }
        @Override public PlacementModifierType<?> type() { return PlacementModifierType.RARITY_FILTER; }
    }

    /** Moves the position to a random column of its chunk. */
    public static class InSquare extends PlacementModifier {
        static final MapCodec<InSquare> CODEC = MapCodec.unit(new InSquare());

        @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) { return Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16))); }
        @Override public PlacementModifierType<?> type() { return PlacementModifierType.IN_SQUARE; }
    }

    /** Moves the position onto the top of its column by a heightmap. */
    public static class HeightmapPlacement extends PlacementModifier {
        static final MapCodec<HeightmapPlacement> CODEC = Heightmap.Types.CODEC.fieldOf("heightmap").xmap(HeightmapPlacement::new, h -> h.heightmap);
        private final Heightmap.Types heightmap;

        HeightmapPlacement(Heightmap.Types heightmap) { this.heightmap = heightmap; }

        @Override
        public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
            int y = context.level().getHeight(heightmap, pos.getX(), pos.getZ());
            return y > context.level().getMinBuildHeight() ? Stream.of(pos.atY(y)) : Stream.empty();
        }

        @Override public PlacementModifierType<?> type() { return PlacementModifierType.HEIGHTMAP; }
    }

    /** Keeps the position only where its biome places this feature. */
    public static class BiomeFilter extends PlacementModifier {
        static final MapCodec<BiomeFilter> CODEC = MapCodec.unit(new BiomeFilter());

        @Override
        public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
            // Compares placed features by identity; the game's biome check looks the feature up in
            // a set of the biome's placed features, where an equal record also matches.
            return context.generator().getBiomeGenerationSettings(context.level().getBiome(pos)).features().stream().anyMatch(step -> step.stream().anyMatch(f -> f.value() == context.feature())) ? Stream.of(pos) : Stream.empty();
        }

        @Override public PlacementModifierType<?> type() { return PlacementModifierType.BIOME_FILTER; }
    }

    public record PlacementContext(WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator, PlacedFeature feature) {}
}
