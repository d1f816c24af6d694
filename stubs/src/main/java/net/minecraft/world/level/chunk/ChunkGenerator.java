// Stand-in for Minecraft's ChunkGenerator: the overworld's sea level and height, its biomes, its
// surface rule, its features and the search for the nearest structure. buildSurface and applyBiomeDecoration do the surface and features
// steps of a chunk's generation on blocks already in the level.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.QuartPos;
import net.minecraft.core.SectionPos;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;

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
                    if (surface != null) level.setBlock(pos, surface, Block.UPDATE_CLIENTS);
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

    /**
     * The nearest start of the structures in their sets' random-spread placements (other placements are
     * not searched): ring by ring of placement regions around the position, out to searchRadius, the
     * nearest find of the first ring with one. A region's chunk holds a start where a structure finds
     * its generation point in one of its biomes. The stand-in keeps no record of known starts to skip.
     */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) {
        ChunkGeneratorStructureState state = level.getChunkSource().getGeneratorState();
        Map<RandomSpreadStructurePlacement, Set<Holder<Structure>>> placements = new LinkedHashMap<>();
        for (Holder<Structure> structure : structures) {
            for (Holder<StructureSet> set : state.possibleStructureSets()) {
                if (set.value().placement() instanceof RandomSpreadStructurePlacement spread && set.value().structures().stream().anyMatch(entry -> entry.structure().value() == structure.value())) {
                    placements.computeIfAbsent(spread, p -> new LinkedHashSet<>()).add(structure);
                }
            }
        }
        Pair<BlockPos, Holder<Structure>> nearest = null;
        for (int ring = 0; ring <= searchRadius && nearest == null; ring++) {
            for (Map.Entry<RandomSpreadStructurePlacement, Set<Holder<Structure>>> entry : placements.entrySet()) {
                Pair<BlockPos, Holder<Structure>> found = findInRing(level, state, entry.getKey(), entry.getValue(), SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()), ring);
                if (found != null && (nearest == null || pos.distSqr(found.getFirst()) < pos.distSqr(nearest.getFirst()))) nearest = found;
            }
        }
        return nearest;
    }

    /** The first start found in the placement's regions on the ring that many regions out from chunk x, z. */
    private Pair<BlockPos, Holder<Structure>> findInRing(ServerLevel level, ChunkGeneratorStructureState state, RandomSpreadStructurePlacement placement, Set<Holder<Structure>> structures, int x, int z, int ring) {
        for (int dx = -ring; dx <= ring; dx++) {
            for (int dz = -ring; dz <= ring; dz++) {
                if (Math.abs(dx) != ring && Math.abs(dz) != ring) continue;
                ChunkPos chunk = placement.getPotentialStructureChunk(state.getLevelSeed(), x + placement.spacing() * dx, z + placement.spacing() * dz);
                for (Holder<Structure> structure : structures) {
                    Optional<Structure.GenerationStub> stub = structure.value().findGenerationPoint(new Structure.GenerationContext(level.registryAccess(), this, state.getLevelSeed(), chunk));
                    if (stub.isEmpty()) continue;
                    BlockPos at = stub.get().position();
                    if (structure.value().biomes().contains(biomeSource.getNoiseBiome(QuartPos.fromBlock(at.getX()), QuartPos.fromBlock(at.getY()), QuartPos.fromBlock(at.getZ()), state.randomState().sampler()))) {
                        return Pair.of(placement.getLocatePos(chunk), structure);
                    }
                }
            }
        }
        return null;
    }

    // What Structurify gives the game's generator: which structure holds each section.
    private final java.util.Map<Long, com.faboslav.structurify.common.world.level.structure.StructureSectionClaim> structureSectionClaims = new java.util.HashMap<>();
    @Override public java.util.Map<Long, com.faboslav.structurify.common.world.level.structure.StructureSectionClaim> structurify$getStructureSectionClaims() { return structureSectionClaims; }

    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int searchRadius, boolean skipKnownStructures) { return findNearestMapStructure(level, structures, pos, searchRadius, skipKnownStructures); }
}
