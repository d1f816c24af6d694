/*
 * Builds one chunk-sized slice of a noise-shaped island, then rewrites the biome around what it
 * placed. The origin, radius, build radius, height, seed and biome are saved to NBT and read back,
 * so a reloaded piece regenerates the same shape. postProcess calls generateIsland. That method
 * scans columns inside the clip box and places getBaseState() blocks where two simplex noises
 * allow it and a solid neighbor exists. It records the lowest and highest Y it placed, passes that
 * range to the biome rewrite, and hands each placed position to decorateIsland. Subclasses choose
 * the block and can override the sea floor lookup and decoration.
 */
package com.zenrivo.spawn.server.level.structure;

import com.zenrivo.spawn.mixin.accessor.LevelChunkSectionAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.PalettedContainerRO;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.jetbrains.annotations.NotNull;

public abstract class BaseIslandPiece extends StructurePiece {
    /**
     * Island center in world coordinates; the Y is whatever the creator chose, and only X and Z
     * are read during generation.
     */
    private final BlockPos origin;
    private final int islandHeight;
    private final int radius;
    private final int buildRadius;
    /**
     * Seeds the island's own RandomSource and noise, so every piece of one island shares the same
     * noise field.
     */
    private final long seed;
    /**
     * May be null after loading; when it is, the biome rewrite is skipped and no "Biome" tag is
     * saved.
     */
    private final Holder<Biome> biomeHolder;

    public BaseIslandPiece(StructurePieceType type, BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long seed, Holder<Biome> biomeHolder) {
        // Generation depth is fixed at 0.
        super(type, 0, box);
        this.origin = origin;
        this.islandHeight = islandHeight;
        this.radius = radius;
        this.buildRadius = buildRadius;
        this.seed = seed;
        this.biomeHolder = biomeHolder;
    }

    public BaseIslandPiece(StructurePieceType type, StructurePieceSerializationContext ctx, CompoundTag tag) {
        super(type, tag);
        this.origin = new BlockPos(tag.getInt("X"), tag.getInt("Y"), tag.getInt("Z"));
        this.islandHeight = tag.getInt("IslandHeight");
        this.radius = tag.getInt("Radius");
        this.buildRadius = tag.getInt("BuildRadius");
        this.seed = tag.getLong("Seed");
        // Any failure to resolve the saved biome (no registry, unparsable string, unknown key)
        // leaves the holder null rather than throwing.
        Optional<Registry<Biome>> registryOp = ctx.registryAccess().registry(Registries.BIOME);
        Holder<Biome> loadedHolder;
        if (registryOp.isPresent()) {
            Registry<Biome> registry = registryOp.get();
            String biomeStr = tag.getString("Biome");
            try {
                ResourceLocation maybeLoc = ResourceLocation.parse(getBiome(biomeStr));
                ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, maybeLoc);
                loadedHolder = registry.getHolder(key).orElse(null);
            } catch (Exception e) {
                loadedHolder = null;
            }
        } else {
            loadedHolder = null;
        }
        this.biomeHolder = loadedHolder;
    }

    /**
     * Normalizes a stored biome string to a bare location. "ResourceKey[minecraft:worldgen/biome /
     * minecraft:plains]" keeps the text after the last space, "minecraft:plains]", then drops the
     * "]"; "[a / b]" loses its brackets and becomes "b" at the " / " split; "minecraft:plains"
     * passes through unchanged.
     */
    private static String getBiome(String biomeStr) {
        String extracted = biomeStr.trim();
        if (extracted.startsWith("ResourceKey[") && extracted.contains(" ")) {
            int lastSpace = extracted.lastIndexOf(' ');
            if (lastSpace != -1 && lastSpace + 1 < extracted.length()) {
                extracted = extracted.substring(lastSpace + 1);
                if (extracted.endsWith("]")) {
                    extracted = extracted.substring(0, extracted.length() - 1);
                }
            }
        }
        if (extracted.startsWith("[") && extracted.endsWith("]")) {
            extracted = extracted.substring(1, extracted.length() - 1);
        }
        if (extracted.contains(" / ")) {
            String[] parts = extracted.split(" / ");
            extracted = parts[parts.length - 1];
        }

        return extracted;
    }

    @Override
    protected void addAdditionalSaveData(@NotNull StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag tag) {
        tag.putInt("X", origin.getX());
        tag.putInt("Y", origin.getY());
        tag.putInt("Z", origin.getZ());
        tag.putInt("IslandHeight", islandHeight);
        tag.putInt("Radius", radius);
        tag.putInt("BuildRadius", buildRadius);
        tag.putLong("Seed", seed);
        // Only the location is written, which getBiome returns unchanged on load; a holder without
        // a key writes no tag.
        if (this.biomeHolder != null) this.biomeHolder.unwrapKey().ifPresent(key -> tag.putString("Biome", key.location().toString()));
    }

    @Override
    public void postProcess(@NotNull WorldGenLevel worldGenLevel, @NotNull StructureManager structureManager, @NotNull ChunkGenerator chunkGenerator, @NotNull RandomSource randomSource, @NotNull BoundingBox boundingBox, @NotNull ChunkPos chunkPos, @NotNull BlockPos blockPos) {
        // The box passed in is the caller's write region, not this piece's own box, so blocks are
        // clipped to it.
        generateIsland(worldGenLevel, chunkGenerator, randomSource, boundingBox, this.biomeHolder);
    }

    public long getSeed() {
        return seed;
    }

    public int getBuildRadius() {
        return buildRadius;
    }

    public int getRadius() {
        return radius;
    }

    public int getIslandHeight() {
        return islandHeight;
    }

    public BlockPos getOrigin() {
        return origin;
    }

    public void generateIsland(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox pieceBox, Holder<Biome> biomeHolder) {
        generateIsland(level, chunkGenerator, random, pieceBox, biomeHolder, null);
    }

    public void generateIsland(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox pieceBox, Holder<Biome> biomeHolder, Predicate<BlockPos> columnAllowed) {
        // A fresh source from the stored seed makes noise and decoration repeatable across pieces
        // and reloads; the caller's random is used only for decoration.
        RandomSource islandRandom = RandomSource.create(this.getSeed());
        SimplexNoise noise = new SimplexNoise(islandRandom);

        // Columns are clipped to both the write box and a square of side 2*buildRadius+1 around
        // the origin.
        int minX = Math.max(pieceBox.minX(), this.getOrigin().getX() - this.getBuildRadius());
        int maxX = Math.min(pieceBox.maxX(), this.getOrigin().getX() + this.getBuildRadius());
        int minZ = Math.max(pieceBox.minZ(), this.getOrigin().getZ() - this.getBuildRadius());
        int maxZ = Math.min(pieceBox.maxZ(), this.getOrigin().getZ() + this.getBuildRadius());

        List<BlockPos> blockPositions = new ArrayList<>();
        int minPlacedY = Integer.MAX_VALUE;
        int maxPlacedY = Integer.MIN_VALUE;
        // 17 equals the 10 + 7 noise amplitudes added to the radius below, so columns beyond it
        // are skipped before any noise is sampled.
        double outerRadius = this.getRadius() + 17;
        double outerRadiusSq = outerRadius * outerRadius;
        BlockPos.MutableBlockPos columnCursor = new BlockPos.MutableBlockPos();

        for(int x = minX; x <= maxX; ++x) {
            for(int z = minZ; z <= maxZ; ++z) {
                int distX = x - this.getOrigin().getX();
                int distZ = z - this.getOrigin().getZ();
                double distSq = (double) distX * (double) distX + (double) distZ * (double) distZ;

                // The predicate sees a reused mutable position with Y 0, so it must not keep a
                // reference to it.
                if (distSq > outerRadiusSq || (columnAllowed != null && !columnAllowed.test(columnCursor.set(x, 0, z)))) {
                    continue;
                }

                // One 2D value per column drives both the radius wobble and the height test below.
                double baseNoise = noise.getValue((double) x * 0.025, (double) z * 0.025);

                int seaFloorY = this.getSeaFloor(level, chunkGenerator, x, z);
                int minY = Math.max(pieceBox.minY(), seaFloorY);
                // No block rises above sea level plus islandHeight, and none falls below the
                // heightmap floor or the box.
                int maxY = Math.min(pieceBox.maxY(), chunkGenerator.getSeaLevel() + this.getIslandHeight());

                for(int y = minY; y <= maxY; ++y) {
                    // Layers below Y -30 are never filled, even when the sea floor lies deeper.
                    if (y < -30) {
                        continue;
                    }

                    // Higher layers need stronger noise: with sea level 63 and height 6, Y 66
                    // gives threshold 0.5, so baseNoise must exceed 0.5; layers under sea level
                    // get negative thresholds and fill more easily.
                    double threshold = this.getThreshold(y, chunkGenerator.getSeaLevel(), this.getIslandHeight());
                    double octaveNoise = noise.getValue((double) x * 0.1, (double) y * 0.05, (double) z * 0.1);
                    // Varies with Y as well, so the island's edge is ragged vertically as well as
                    // around its outline.
                    double noisyRadius = this.getRadius() + baseNoise * 10.0 + octaveNoise * 7.0;
                    if (distSq <= noisyRadius * noisyRadius && baseNoise > threshold) {
                        BlockPos pos = new BlockPos(x, y, z);

                        // Only place blocks that touch an existing solid block
                        boolean neighbor = false;
                        // Y runs upward, so a block placed at Y makes Y+1 eligible; the island
                        // grows up from solid ground.
                        for(Direction direction : Direction.values()) {
                            if (level.getBlockState(pos.relative(direction)).isSolid()) {
                                neighbor = true;
                                break;
                            }
                        }

                        // Existing chests are never overwritten.
                        if (neighbor && !level.getBlockState(pos).is(Blocks.CHEST)) {
                            // Placed with only the client-update flag.
                            level.setBlock(pos, this.getBaseState(), Block.UPDATE_CLIENTS);
                            blockPositions.add(pos);
                            if (y < minPlacedY) {
                                minPlacedY = y;
                            }
                            if (y > maxPlacedY) {
                                maxPlacedY = y;
                            }
                        }
                    }
                }
            }
        }

        // Skipping the biome pass when nothing was placed avoids feeding the MAX_VALUE/MIN_VALUE
        // sentinels into it.
        if (!blockPositions.isEmpty()) {
            this.setIslandBiome(level, pieceBox, biomeHolder, minPlacedY, maxPlacedY);
        }

        // Decoration runs after every block is down, so decorators see the finished terrain.
        for (BlockPos pos : blockPositions) {
            this.decorateIsland(pos, random, islandRandom, chunkGenerator, level, biomeHolder);
        }
    }

    /**
     * Default floor is the worldgen ocean-floor heightmap; subclasses may return another start
     * height.
     */
    protected int getSeaFloor(WorldGenLevel level, ChunkGenerator chunkGenerator, int x, int z) {
        return level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
    }

    private void setIslandBiome(WorldGenLevel level, BoundingBox pieceBox, Holder<Biome> biomeHolder, int minPlacedY, int maxPlacedY) {
        if (biomeHolder == null) return;

        // The shift floors negative coordinates too, so every chunk the box touches is visited.
        int minChunkX = pieceBox.minX() >> 4;
        int maxChunkX = pieceBox.maxX() >> 4;
        int minChunkZ = pieceBox.minZ() >> 4;
        int maxChunkZ = pieceBox.maxZ() >> 4;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ) {
                this.setIslandBiomeForChunk(level, chunkX, chunkZ, biomeHolder, minPlacedY, maxPlacedY);
            }
        }
    }

    private void setIslandBiomeForChunk(WorldGenLevel level, int chunkX, int chunkZ, Holder<Biome> biomeHolder, int minPlacedY, int maxPlacedY) {
        ChunkAccess chunk = level.getChunk(chunkX, chunkZ);
        // Throws if the biome registry is absent.
        Registry<Biome> biomeRegistry = level.registryAccess().registryOrThrow(Registries.BIOME);

        // Same footprint as the column cull in generateIsland, so the biome spreads over the
        // widest area blocks could reach.
        double footprintRadius = this.getRadius() + 17.0;
        double footprintRadiusSq = footprintRadius * footprintRadius;

        // The biome extends 60 blocks above the highest placed block.
        int topY = maxPlacedY + 60;

        LevelChunkSection[] sections = chunk.getSections();
        boolean changed = false;

        for (int index = 0; index < sections.length; ++index) {
            LevelChunkSection section = sections[index];
            // Sections not exposing the accessor are left untouched.
            if (!(section instanceof LevelChunkSectionAccessor accessor)) continue;

            int sectionMinY = SectionPos.sectionToBlockCoord(chunk.getSectionYFromSectionIndex(index));

            // Skips sections outside minPlacedY..topY. With minPlacedY 60 and maxPlacedY 68, topY
            // is 128 and the section at 48 (48..63) is kept because 63 >= 60.
            if (sectionMinY + 15 < minPlacedY || sectionMinY > topY) continue;

            PalettedContainerRO<Holder<Biome>> oldBiomes = accessor.getBiomes();
            // The new container starts filled with the island biome, but every one of its 64 cells
            // is set below.
            PalettedContainer<Holder<Biome>> newBiomes = new PalettedContainer<>(biomeRegistry.asHolderIdMap(), biomeHolder, PalettedContainer.Strategy.SECTION_BIOMES);

            // Biomes are stored per 4x4x4 cell; sample each cell at its center
            for (int cx = 0; cx < 4; cx++) {
                double dx = (chunkX << 4) + cx * 4 + 2 - this.getOrigin().getX();
                for (int cz = 0; cz < 4; cz++) {
                    double dz = (chunkZ << 4) + cz * 4 + 2 - this.getOrigin().getZ();
                    boolean insideRadius = dx * dx + dz * dz <= footprintRadiusSq;

                    for (int cy = 0; cy < 4; cy++) {
                        int cellMinY = sectionMinY + cy * 4;
                        // In the section at 48, cell cy 0 (48..51) ends below 60 and keeps its old
                        // biome, while cy 3 (60..63) is replaced.
                        boolean insideY = cellMinY + 3 >= minPlacedY && cellMinY <= topY;
                        newBiomes.set(cx, cy, cz, insideRadius && insideY ? biomeHolder : oldBiomes.get(cx, cy, cz));
                    }
                }
            }

            // The whole container is swapped, which is why cells outside the island copy their old
            // values.
            accessor.setBiomes(newBiomes);
            changed = true;
        }

        // Marks the chunk for saving only if at least one section was replaced.
        if (changed) {
            chunk.setUnsaved(true);
        }
    }

    /**
     * Hook called once per placed block; the default adds nothing.
     */
    public void decorateIsland(BlockPos pos, RandomSource randomSource, RandomSource islandRandom, ChunkGenerator chunkGenerator, WorldGenLevel level, Holder<Biome> biomeHolder) {}

    /**
     * Fraction of islandHeight that Y lies above sea level.
     */
    float getThreshold(int y, int seaLevel, int islandHeight) {
        int localY = y - seaLevel;
        return (float)localY / (float)islandHeight;
    }

    /**
     * Block used for every island block this class places.
     */
    protected abstract BlockState getBaseState();

}
