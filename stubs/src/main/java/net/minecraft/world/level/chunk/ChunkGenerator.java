// Stand-in for Minecraft's ChunkGenerator: the overworld's sea level and height, its biomes, its
// surface rule and its features. buildSurface and applyBiomeDecoration do the surface and features
// steps of a chunk's generation on blocks already in the level.
package net.minecraft.world.level.chunk;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGenerator implements com.faboslav.structurify.common.api.StructurifyChunkGenerator {
    private final BiomeSource biomeSource;
    private final SurfaceRules.RuleSource surfaceRule;

    public ChunkGenerator(BiomeSource biomeSource, SurfaceRules.RuleSource surfaceRule) {
        this.biomeSource = biomeSource;
        this.surfaceRule = surfaceRule;
    }

    public BiomeSource getBiomeSource() { return biomeSource; }
    public int getSeaLevel() { return 63; }
    public int getMinY() { return -64; }
    public BiomeGenerationSettings getBiomeGenerationSettings(Holder<Biome> biome) { return biome.value().getGenerationSettings(); }

    /**
     * Walks each column down from its top and asks the surface rule for every stone block, knowing
     * how deep it lies in its run of solid blocks and where the water above that run ends.
     */
    public void buildSurface(WorldGenLevel level, ChunkAccess chunk) {
        SurfaceRules.Context context = new SurfaceRules.Context();
        SurfaceRules.SurfaceRule rule = surfaceRule.apply(context);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = chunk.getPos().getMinBlockX(); x <= chunk.getPos().getMaxBlockX(); x++) {
            for (int z = chunk.getPos().getMinBlockZ(); z <= chunk.getPos().getMaxBlockZ(); z++) {
                int cx = x, cz = z;
                context.biome = () -> chunk.getNoiseBiome(cx, context.blockY, cz);
                context.minSurfaceLevel = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 8;
                context.stoneDepthAbove = 0;
                context.waterHeight = Integer.MIN_VALUE;
                for (int y = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1; y >= getMinY(); y--) {
                    BlockState state = level.getBlockState(pos.set(x, y, z));
                    if (state.isAir() || !state.getFluidState().isEmpty()) {
                        if (state.isAir()) context.waterHeight = Integer.MIN_VALUE;
                        else if (context.waterHeight == Integer.MIN_VALUE) context.waterHeight = y + 1;
                        context.stoneDepthAbove = 0;
                        continue;
                    }
                    context.stoneDepthAbove++;
                    context.blockY = y;
                    BlockState surface = state.is(Blocks.STONE) ? rule.tryApply(x, y, z) : null;
                    if (surface != null) level.setBlock(pos, surface, 2);
                }
            }
        }
    }

    /** Places each step's features of the biome in the chunk's middle, each with a seed of its own. */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        ChunkPos pos = chunk.getPos();
        BlockPos origin = new BlockPos(pos.getMinBlockX(), level.getMinBuildHeight(), pos.getMinBlockZ());
        List<HolderSet<PlacedFeature>> steps = getBiomeGenerationSettings(chunk.getNoiseBiome(pos.getMiddleBlockX(), getSeaLevel(), pos.getMiddleBlockZ())).features();
        for (int step = 0; step < steps.size(); step++) {
            int index = 0;
            for (Holder<PlacedFeature> feature : steps.get(step)) {
                RandomSource random = RandomSource.create(level.getSeed() ^ pos.toLong() * 31 + step * 1000L + index++);
                feature.value().placeWithBiomeCheck(level, this, random, origin);
            }
        }
    }

    /** The height of the column's terrain: the stand-in's generator lays none of its own, so it is the level's. */
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return level instanceof LevelReader reader ? reader.getHeight(type, x, z) : getMinY();
    }

    /** The stand-in's own search finds no structure; the mods' hooks may. */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) {
        return null;
    }

    // What Structurify gives the game's generator: which structure holds each section.
    private final java.util.Map<Long, com.faboslav.structurify.common.world.level.structure.StructureSectionClaim> structureSectionClaims = new java.util.HashMap<>();
    @Override public java.util.Map<Long, com.faboslav.structurify.common.world.level.structure.StructureSectionClaim> structurify$getStructureSectionClaims() { return structureSectionClaims; }

    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) { return findNearestMapStructure(level, structures, pos, searchRadius, skipKnownStructures); }
}
