/*
 * Builds an island structure whose center chunk also gets an item-in-a-bottle block and a
 * villager-head template, and rebuilds such an island chunk by chunk. afterPlace runs the normal
 * placement. The repair path recomputes the island's parameters from the world seed and the middle
 * block of a prototype chunk in getRepairContext. A caller walks indices from getRepairChunkCount
 * through getRepairChunk, running repairTerrainChunk and then repairFeaturesChunk on each chunk,
 * and finally finishRepair once. Terrain repair and the final placements touch only columns that
 * hold nothing but air or water, so player-built columns are left alone.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnStructureTypes;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.level.feature.SurfaceStructureFeature;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.FeatureSorter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.XoroshiroRandomSource;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class DodoIslandStructure extends BaseIslandStructure {
    /**
     * Decodes the shared structure settings plus an island_biome field and hands both to the
     * constructor, so the biome round-trips through data.
     */
    public static final MapCodec<DodoIslandStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            DodoIslandStructure.settingsCodec(instance),
            Biome.CODEC.fieldOf("island_biome").forGetter(object -> object.biomeHolder)
    ).apply(instance, DodoIslandStructure::new));
    public static final ResourceLocation ITEM_IN_A_BOTTLE_LOOT_TABLE = ResourceLocation.fromNamespaceAndPath("spawn", "archaeology/item_in_a_bottle_dodo_island");
    public static final ResourceLocation VILLAGER_HEAD_LOCATION = ResourceLocation.fromNamespaceAndPath("spawn", "villager_head/villager_head_big0");
    /**
     * Kept because the repair methods build pieces and look up feature settings from this biome
     * directly.
     */
    public final Holder<Biome> biomeHolder;

    protected DodoIslandStructure(StructureSettings settings, Holder<Biome> biomeHolder) {
        super(settings, biomeHolder);
        this.biomeHolder = biomeHolder;
    }

    /**
     * Creates the piece with every argument passed through unchanged.
     */
    @Override
    BaseIslandPiece getPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        return new DodoIslandPiece(origin, boundingBox, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    @Override
    public void afterPlace(@NotNull WorldGenLevel level, @NotNull StructureManager structureManager, @NotNull ChunkGenerator chunkGenerator, @NotNull RandomSource random, @NotNull BoundingBox boundingBox, @NotNull ChunkPos chunkPos, @NotNull PiecesContainer pieces) {
        super.afterPlace(level, structureManager, chunkGenerator, random, boundingBox, chunkPos, pieces);

        BlockPos center = getCenter(pieces);
        // afterPlace is called for each chunk the structure spans, so this returns unless the
        // chunk holds the island center; >> 4 floors a block coordinate to its chunk, e.g. x = -1
        // gives chunk -1, not 0.
        if (chunkPos.x != center.getX() >> 4 || chunkPos.z != center.getZ() >> 4) return;

        // Offsets are drawn with nextInt(-12, 13), whose upper bound is exclusive, so each axis
        // gets one of 25 values from -12 to 12.
        int spawnRadius = 12;

        // The disc is drawn first and may take up to 100 random values, so the centerpiece
        // coordinates depend on how many tries the disc search needed.
        BlockPos disc = getRandomSurfacePos(level, center, spawnRadius, random);
        // The Y of 75 is only a placeholder, because placeCenterpiece replaces it with a surface
        // height; only X and Z matter here.
        BlockPos centerpiece = new BlockPos(center.getX() + random.nextInt(-spawnRadius, spawnRadius + 1), 75, center.getZ() + random.nextInt(-spawnRadius, spawnRadius + 1));

        // When no solid surface was found in 50 tries the disc is skipped, while the centerpiece
        // is still placed.
        if (disc != null) placeDisc(level, disc, random);

        placeCenterpiece(level, centerpiece, random);
    }

    // Island repair runs chunk by chunk: terrain first, then features, then finishRepair once per island.
    public int getRepairChunkCount(ServerLevel level, ChunkPos prototype) {
        // Counts the chunks covering origin plus or minus buildRadius, inclusive on both ends.
        // Example: origin X 8 and buildRadius 60 give chunks (8-60)>>4 = -4 through 68>>4 = 4, so
        // nine columns of chunks along X.
        RepairContext ctx = getRepairContext(level, prototype);
        return (ctx.maxChunkX - ctx.minChunkX + 1) * (ctx.maxChunkZ - ctx.minChunkZ + 1);
    }

    /**
     * Maps an index in row-major order with Z varying fastest: index = (x - minX) * width + (z -
     * minZ). With width 9, index 10 is chunk (minX + 1, minZ + 1). The index is not range-checked.
     */
    public ChunkPos getRepairChunk(ServerLevel level, ChunkPos prototype, int flattenedIndex) {
        RepairContext ctx = getRepairContext(level, prototype);
        int width = ctx.maxChunkZ - ctx.minChunkZ + 1;
        return new ChunkPos(ctx.minChunkX + flattenedIndex / width, ctx.minChunkZ + flattenedIndex % width);
    }

    // Regenerates the island terrain in this chunk, skipping columns that are not pristine.
    // Returns the number of skipped columns.
    public int repairTerrainChunk(ServerLevel level, ChunkPos prototype, ChunkPos chunkPos) {
        RepairContext ctx = getRepairContext(level, prototype);
        ChunkGenerator generator = level.getChunkSource().getGenerator();
        RandomState randomState = level.getChunkSource().randomState();

        // Clipped to this chunk horizontally and from the build floor up to the island top, so
        // generation writes only inside the chunk being repaired.
        BoundingBox boundingBox = new BoundingBox(chunkPos.getMinBlockX(), level.getMinBuildHeight(), chunkPos.getMinBlockZ(), chunkPos.getMaxBlockX(), ctx.seaLevel + ctx.islandHeight, chunkPos.getMaxBlockZ());
        DodoIslandPiece piece = new DodoIslandPiece(ctx.origin, boundingBox, ctx.islandHeight, ctx.radius, ctx.buildRadius, ctx.noiseSeed, biomeHolder);

        // Checking two blocks above the island top lets anything built just on the surface mark a
        // column as touched.
        int topCheckY = ctx.seaLevel + ctx.islandHeight + 2;
        // A one-element array because the lambda cannot reassign a captured local but can change
        // an array slot.
        int[] skippedColumns = {0};
        // Passed to generateIsland as its column filter; each rejected column adds one to the skip
        // count.
        Predicate<BlockPos> columnAllowed = pos -> {
            if (isColumnPristine(level, generator, randomState, pos.getX(), pos.getZ(), level.getMinBuildHeight(), topCheckY)) return true;
            skippedColumns[0]++;
            return false;
        };

        // Seeded with world seed XOR the packed origin, the same value getRepairContext uses, so
        // repeated repairs produce the same terrain.
        piece.generateIsland(level, generator, RandomSource.create(level.getSeed() ^ ctx.origin.asLong()), boundingBox, biomeHolder, columnAllowed);

        // Prime the height maps so features placed next see the new terrain.
        LevelChunk chunk = level.getChunkSource().getChunkNow(chunkPos.x, chunkPos.z);
        // getChunkNow returns null when the chunk is not fully loaded; the repair stops rather
        // than writing heightmaps into nothing.
        if (chunk == null) throw new IllegalStateException("Dodo Island repair chunk unloaded during terrain placement");
        Set<Heightmap.Types> heightmapTypes = EnumSet.of(Heightmap.Types.MOTION_BLOCKING, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Heightmap.Types.OCEAN_FLOOR, Heightmap.Types.WORLD_SURFACE);
        Heightmap.primeHeightmaps(chunk, heightmapTypes);

        // Entities now standing inside solid blocks are moved above the island surface.
        evictEntitiesFromTerrain(level, boundingBox, ctx);

        // Pushes this chunk's biome data to clients tracking it again.
        level.getChunkSource().chunkMap.resendBiomesForChunks(List.of(chunk));

        return skippedColumns[0];
    }

    // Re-runs this chunk's island biome features from the vegetal decoration step onward,
    // using the usual decoration and per-feature seeds.
    public void repairFeaturesChunk(ServerLevel level, ChunkPos chunkPos) {
        ChunkGenerator generator = level.getChunkSource().getGenerator();
        // Only the island biome's feature lists are re-run, whatever other biomes the chunk holds.
        BiomeGenerationSettings settings = generator.getBiomeGenerationSettings(biomeHolder);

        List<HolderSet<PlacedFeature>> steps = settings.features();
        BlockPos chunkOrigin = new BlockPos(chunkPos.getMinBlockX(), level.getMinBuildHeight(), chunkPos.getMinBlockZ());
        WorldgenRandom featureRandom = new WorldgenRandom(new XoroshiroRandomSource(level.getSeed()));
        // The decoration seed comes from the world seed and the chunk's minimum block X and Z, as
        // in normal chunk decoration.
        long decorationSeed = featureRandom.setDecorationSeed(level.getSeed(), chunkPos.getMinBlockX(), chunkPos.getMinBlockZ());

        // Built over every biome the source can produce, so index numbering matches the global
        // per-step ordering that normal generation uses.
        List<FeatureSorter.StepFeatureData> featuresPerStep = FeatureSorter.buildFeaturesPerStep(List.copyOf(generator.getBiomeSource().possibleBiomes()), biome -> generator.getBiomeGenerationSettings(biome).features(), true);

        int failures = 0;
        String firstFailure = null;
        // Starts at the vegetal decoration ordinal, so earlier steps such as ores and lakes are
        // not re-run; it stops at however many steps the biome lists.
        for (int step = GenerationStep.Decoration.VEGETAL_DECORATION.ordinal(); step < steps.size(); step++) {
            FeatureSorter.StepFeatureData stepFeatures = featuresPerStep.get(step);
            for (Holder<PlacedFeature> placedFeature : steps.get(step)) {
                // The feature index is the feature's position in the step across all biomes, as
                // in normal generation, so each feature keeps its usual seed.
                int featureIndex = stepFeatures.indexMapping().applyAsInt(placedFeature.value());
                featureRandom.setFeatureSeed(decorationSeed, featureIndex, step);
                try {
                    // placeWithBiomeCheck places the feature only where the biome at the position
                    // lists it.
                    placedFeature.value().placeWithBiomeCheck(level, generator, featureRandom, chunkOrigin);
                } catch (RuntimeException e) {
                    // A failing feature is counted and logged instead of aborting the chunk.
                    failures++;
                    // Only the first failure's text is kept; later ones only raise the count.
                    if (firstFailure == null) firstFailure = "step " + step + ", index " + featureIndex + ": " + e;
                }
            }
        }
        // One warning per chunk, logged only when a feature threw.
        if (failures > 0) Spawn.LOGGER.warn("Dodo Island repair at chunk {}, {} skipped {} failed features, first failure: {}", chunkPos.x, chunkPos.z, failures, firstFailure);
    }

    // Places the disc and the centerpiece once per island, only on pristine columns.
    public void finishRepair(ServerLevel level, ChunkPos prototype) {
        RepairContext ctx = getRepairContext(level, prototype);
        ChunkGenerator generator = level.getChunkSource().getGenerator();
        RandomState randomState = level.getChunkSource().randomState();
        int topCheckY = ctx.seaLevel + ctx.islandHeight + 2;

        // Same seed as in getRepairContext.
        RandomSource random = RandomSource.create(level.getSeed() ^ ctx.origin.asLong());
        random.nextInt(40, 52); // skips the radius roll
        int spawnRadius = 12;

        // With the same seed and the radius draw skipped, these draws repeat on every call,
        // although the disc spot also depends on current surface heights.
        BlockPos disc = getRandomSurfacePos(level, ctx.origin, spawnRadius, random);
        BlockPos centerpiece = new BlockPos(ctx.origin.getX() + random.nextInt(-spawnRadius, spawnRadius + 1), 75, ctx.origin.getZ() + random.nextInt(-spawnRadius, spawnRadius + 1));

        // The island is rebuilt by now, so only what stands above its top tells a column the
        // player built on from one the repair filled.
        int islandTopY = ctx.seaLevel + ctx.islandHeight + 1;
        // Both checks start at islandTopY, so blocks below the top, which the repair just filled,
        // do not count against the column.
        if (disc != null && isColumnPristine(level, generator, randomState, disc.getX(), disc.getZ(), islandTopY, topCheckY)) placeDisc(level, disc, random);
        if (isColumnPristine(level, generator, randomState, centerpiece.getX(), centerpiece.getZ(), islandTopY, topCheckY)) placeCenterpiece(level, centerpiece, random);
    }

    /**
     * The chunk bounds are inclusive and cover origin plus or minus buildRadius; noiseSeed equals
     * the seed of the repair random.
     */
    private record RepairContext(BlockPos origin, int seaLevel, int islandHeight, int radius, int buildRadius, long noiseSeed, int minChunkX, int maxChunkX, int minChunkZ, int maxChunkZ) {
    }

    private RepairContext getRepairContext(ServerLevel level, ChunkPos prototype) {
        int seaLevel = level.getChunkSource().getGenerator().getSeaLevel();
        // The origin sits at sea level in the prototype chunk's middle block, so the prototype
        // must be the chunk holding the island center for the results to line up.
        BlockPos origin = new BlockPos(prototype.getMiddleBlockX(), seaLevel, prototype.getMiddleBlockZ());
        RandomSource random = RandomSource.create(level.getSeed() ^ origin.asLong());
        int islandHeight = 3;
        // 40 to 51 inclusive, the same range getRadius uses.
        int radius = random.nextInt(40, 52);
        // The float product is truncated, giving 60 for radius 40 and 76 for radius 51 (76.5).
        int buildRadius = (int) (radius * 1.5F);

        return new RepairContext(origin, seaLevel, islandHeight, radius, buildRadius, level.getSeed() ^ origin.asLong(),
                (origin.getX() - buildRadius) >> 4, (origin.getX() + buildRadius) >> 4,
                (origin.getZ() - buildRadius) >> 4, (origin.getZ() + buildRadius) >> 4);
    }

    private static void evictEntitiesFromTerrain(ServerLevel level, BoundingBox terrainBounds, RepairContext ctx) {
        // BoundingBox bounds are inclusive block coordinates, so one is added to each maximum to
        // cover the last block fully.
        AABB terrainBox = new AABB(terrainBounds.minX(), terrainBounds.minY(), terrainBounds.minZ(), terrainBounds.maxX() + 1.0D, terrainBounds.maxY() + 1.0D, terrainBounds.maxZ() + 1.0D);
        // A null source entity excludes nothing; only entities whose block position now holds a
        // solid block are picked.
        for (Entity entity : level.getEntities((Entity) null, terrainBox, e -> level.getBlockState(e.blockPosition()).isSolid())) {
            // Moves the entity to one block above the island top, keeping its X, Z and facing; the
            // empty set means the coordinates are absolute.
            entity.teleportTo(level, entity.getX(), ctx.seaLevel + ctx.islandHeight + 1, entity.getZ(), Set.of(), entity.getYRot(), entity.getXRot());
        }
    }

    // A column is pristine if every block from the base ocean floor height, or from fromY where that
    // is higher, up to topCheckY is air or water.
    private static boolean isColumnPristine(WorldGenLevel level, ChunkGenerator generator, RandomState randomState, int x, int z, int fromY, int topCheckY) {
        // getBaseHeight gives the noise-only ocean floor; taking the higher of it and fromY skips
        // everything below both.
        int noiseFloor = Math.max(fromY, generator.getBaseHeight(x, z, Heightmap.Types.OCEAN_FLOOR_WG, level, randomState));
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = noiseFloor; y <= topCheckY; y++) {
            BlockState state = level.getBlockState(cursor.set(x, y, z));
            // Water is read from the fluid state, so a waterlogged block passes the check while
            // any other non-air block fails it.
            if (!state.isAir() && !state.getFluidState().is(FluidTags.WATER)) return false;
        }
        return true;
    }

    /**
     * Uses the first island piece's origin, or the rounded center of all pieces' bounds when none
     * is an island piece.
     */
    private BlockPos getCenter(PiecesContainer pieces) {
        for (StructurePiece piece : pieces.pieces()) {
            if (piece instanceof BaseIslandPiece islandPiece) {
                return islandPiece.getOrigin();
            }
        }
        BoundingBox boundingBox = pieces.calculateBoundingBox();
        return new BlockPos(boundingBox.getCenter().getX(), boundingBox.getCenter().getY(), boundingBox.getCenter().getZ());
    }

    /**
     * Each try draws X then Z, and the first spot whose block below is solid wins; after 50
     * failures it returns null. The heightmap Y is the first block above the top blocking non-leaf
     * block.
     */
    private BlockPos getRandomSurfacePos(WorldGenLevel level, BlockPos center, int radius, RandomSource random) {
        for (int tries = 0; tries < 50; tries++) {
            int x = center.getX() + random.nextInt(-radius, radius + 1);
            int z = center.getZ() + random.nextInt(-radius, radius + 1);
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            if (level.getBlockState(pos.below()).isSolid()) return pos;
        }
        return null;
    }

    private void placeDisc(WorldGenLevel level, BlockPos pos, RandomSource random) {
        // The block is waterlogged exactly when water already occupies the position.
        level.setBlock(
                pos,
                SpawnBlocks.ITEM_IN_A_BOTTLE.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, level.getFluidState(pos).is(FluidTags.WATER)),
                Block.UPDATE_ALL
        );

        // The loot table seed comes from the same random, so the contents follow the placement
        // seed.
        if (level.getBlockEntity(pos) instanceof ItemInABottleBlockEntity blockEntity) {
            blockEntity.setLootTable(ITEM_IN_A_BOTTLE_LOOT_TABLE, random.nextLong());
        }
    }

    private void placeCenterpiece(WorldGenLevel level, BlockPos origin, RandomSource random) {
        Rotation rotation = Rotation.getRandom(random);

        StructureTemplateManager manager = level.getLevel().getServer().getStructureManager();
        StructureTemplate template = manager.getOrCreate(VILLAGER_HEAD_LOCATION);
        Vec3i size = template.getSize(rotation);

        int surfaceY = SurfaceStructureFeature.getLowestSurfaceY(level, origin, size, rotation);
        // Shifts by half the rotated size to center the template on origin; integer division
        // truncates, so a size of 5 shifts by 2.
        BlockPos placementPos = origin.offset(-size.getX() / 2, 0, -size.getZ() / 2).atY(surfaceY);

        level.setBlock(placementPos, SpawnBlocks.REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);

        ChunkPos chunkPos = new ChunkPos(placementPos);
        // Covers the placement chunk plus one chunk on each side over the full build height;
        // template blocks outside this box are not placed.
        BoundingBox box = new BoundingBox(
                chunkPos.getMinBlockX() - 16,
                level.getMinBuildHeight(),
                chunkPos.getMinBlockZ() - 16,
                chunkPos.getMaxBlockX() + 16,
                level.getMaxBuildHeight(),
                chunkPos.getMaxBlockZ() + 16
        );
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .setRotation(rotation)
                .setMirror(Mirror.NONE)
                .setBoundingBox(box)
                .setRandom(random);

        // Removes any processors so the template is placed as stored.
        settings.clearProcessors();

        template.placeInWorld(
                level,
                placementPos,
                placementPos,
                settings,
                random,
                Block.UPDATE_INVISIBLE
        );
    }

    @Override
    protected int getIslandHeight(GenerationContext ctx) {
        // Fixed at 3, matching islandHeight in getRepairContext.
        return 3;
    }

    @Override
    protected int getRadius(GenerationContext ctx) {
        return ctx.random().nextInt(40, 52);
    }

    @NotNull
    @Override
    public StructureType<?> type() {
        return SpawnStructureTypes.DODO_ISLAND.get();
    }
}
