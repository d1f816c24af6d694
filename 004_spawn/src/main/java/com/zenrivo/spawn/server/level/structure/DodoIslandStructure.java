/*
 * Defines an island structure that builds its island with DodoIslandPiece and then adds two extras
 * near the island's centre: an item-in-a-bottle block with a seeded loot table, and a rotated
 * villager-head template. The codec reads the common structure settings plus an island_biome
 * holder, which goes both to the base class and to each piece. afterPlace finds the centre from
 * the pieces. Only in the centre chunk, and only if claimGenerated succeeds, does it pick a
 * supported surface spot for the bottle and a spot for the template, then place both. The island
 * has a fixed height of 3 and a radius drawn each time it generates.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnStructureTypes;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.level.feature.SurfaceStructureFeature;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.jetbrains.annotations.NotNull;

public class DodoIslandStructure extends BaseIslandStructure {
    public static final MapCodec<DodoIslandStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            settingsCodec(instance),
            Biome.CODEC.fieldOf("island_biome").forGetter(object -> object.biomeHolder)
    ).apply(instance, DodoIslandStructure::new));
    /**
     * Loot table id given to the bottle's block entity in placeDisc, along with a random seed.
     */
    public static final ResourceLocation ITEM_IN_A_BOTTLE_LOOT_TABLE = ResourceLocation.fromNamespaceAndPath("spawn", "archaeology/item_in_a_bottle_dodo_island");
    /**
     * Template id loaded through the server's structure template manager in placeCenterpiece.
     */
    public static final ResourceLocation VILLAGER_HEAD_LOCATION = ResourceLocation.fromNamespaceAndPath("spawn", "villager_head/villager_head_big0");
    public final Holder<Biome> biomeHolder;
    /**
     * Set once by claimGenerated and kept on this structure object rather than on a start, so once
     * it is true every later afterPlace call on this object skips the extras.
     */
    public boolean generated = false;

    protected DodoIslandStructure(StructureSettings settings, Holder<Biome> biomeHolder) {
        super(settings, biomeHolder);
        this.biomeHolder = biomeHolder;
    }

    /**
     * Factory the base class uses for the island piece; it passes every argument on unchanged.
     */
    @Override BaseIslandPiece getPiece(BlockPos origin, BoundingBox boundingBox, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        return new DodoIslandPiece(origin, boundingBox, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    @Override
    public void afterPlace(@NotNull WorldGenLevel level, @NotNull StructureManager structureManager, @NotNull ChunkGenerator chunkGenerator, @NotNull RandomSource random, @NotNull BoundingBox boundingBox, @NotNull ChunkPos chunkPos, @NotNull PiecesContainer pieces) {
        super.afterPlace(level, structureManager, chunkGenerator, random, boundingBox, chunkPos, pieces);

        // afterPlace runs once per chunk the start touches, so this guard limits the bottle and
        // centerpiece to the first call for the chunk holding the island's centre.
        BlockPos center = this.getCenter(pieces);
        if (chunkPos.equals(new ChunkPos(center)) && this.claimGenerated()) {

            // Both spots are drawn within 12 blocks of the centre on X and Z; nextInt's upper
            // bound is exclusive, hence the +1, giving offsets from -12 to 12.
            int spawnRadius = 12;
            BlockPos disc = this.getRandomSurfacePos(level, center, spawnRadius, random);
            // Y 75 is only a starting height; placeCenterpiece swaps it for the value returned by
            // SurfaceStructureFeature.getLowestSurfaceY.
            BlockPos centerpiece = new BlockPos(center.getX() + random.nextInt(-spawnRadius, spawnRadius + 1), 75, center.getZ() + random.nextInt(-spawnRadius, spawnRadius + 1));

            // The bottle is skipped when 50 tries found no supported spot; the centerpiece has no
            // such check and is always placed.
            if (disc != null) this.placeDisc(level, disc, random);
            this.placeCenterpiece(level, centerpiece, random);
        }
    }

    /**
     * Synchronized so that when afterPlace runs for several chunks at once, only one caller sees
     * the flag go from false to true and gets true back.
     */
    private synchronized boolean claimGenerated() {
        if (this.generated) return false;
        this.generated = true;
        return true;
    }

    /**
     * Returns the origin of the first BaseIslandPiece in the container; if there is none, it falls
     * back to the centre of the box around all pieces.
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
     * Makes up to 50 random column picks. The heightmap gives the first Y above the highest
     * motion-blocking non-leaf block, and a column counts only if the block under that Y is solid;
     * otherwise the method returns null.
     */
    private BlockPos getRandomSurfacePos(WorldGenLevel level, BlockPos center, int spawnRadius, RandomSource random) {
        for (int tries = 0; tries < 50; tries++) {
            int x = center.getX() + random.nextInt(-spawnRadius, spawnRadius + 1);
            int z = center.getZ() + random.nextInt(-spawnRadius, spawnRadius + 1);
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.getBlockState(pos.below()).calculateSolid()) continue;
            return pos;
        }
        return null;
    }

    private void placeDisc(WorldGenLevel level, BlockPos pos, RandomSource random) {
        // The bottle is waterlogged when the chosen spot already holds water, for example a column
        // whose top solid block lies under the sea.
        level.setBlock(pos, SpawnBlocks.ITEM_IN_A_BOTTLE.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, level.getFluidState(pos).is(FluidTags.WATER)), Block.UPDATE_ALL);
        // The loot table is set only if the placed block made an ItemInABottleBlockEntity; its
        // seed comes from the same random used to pick the positions.
        if (level.getBlockEntity(pos) instanceof ItemInABottleBlockEntity be) {
            be.setLootTable(ITEM_IN_A_BOTTLE_LOOT_TABLE, random.nextLong());
        }
    }

    private void placeCenterpiece(WorldGenLevel level, BlockPos origin, RandomSource random) {
        Rotation rotation = Rotation.getRandom(random);
        StructureTemplateManager manager = level.getLevel().getServer().getStructureManager();
        StructureTemplate template = manager.getOrCreate(VILLAGER_HEAD_LOCATION);
        // The size is taken for the chosen rotation, so centring and the surface lookup use the
        // rotated footprint.
        Vec3i size = template.getSize(rotation);

        int surfaceY = SurfaceStructureFeature.getLowestSurfaceY(level, origin, size, rotation);
        // Moves back by half the rotated size so the template is centred on the drawn spot; for a
        // width of 9, -9/2 is -4 under integer division.
        BlockPos placementPos = origin
                .offset(-size.getX() / 2, 0, -size.getZ() / 2)
                .atY(surfaceY);

        level.setBlock(placementPos, SpawnBlocks.REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);

        ChunkPos chunkPos = new ChunkPos(placementPos);
        // Placement is limited to the placement chunk plus 16 blocks on every side, a 48 by 48
        // column area across the full build height.
        BoundingBox box = new BoundingBox(chunkPos.getMinBlockX() - 16, level.getMinBuildHeight(), chunkPos.getMinBlockZ() - 16, chunkPos.getMaxBlockX() + 16, level.getMaxBuildHeight(), chunkPos.getMaxBlockZ() + 16);

        StructurePlaceSettings placeSettings = new StructurePlaceSettings()
                .setRotation(rotation)
                .setMirror(Mirror.NONE)
                .setBoundingBox(box)
                .setRandom(random);

        // Clearing processors means the template's blocks are placed as stored, with nothing
        // swapped or dropped.
        placeSettings.clearProcessors();
        template.placeInWorld(level, placementPos, placementPos, placeSettings, random, Block.UPDATE_INVISIBLE);
    }

    @NotNull @Override
    public StructureType<?> type() {
        return SpawnStructureTypes.DODO_ISLAND.get();
    }

    @Override protected int getIslandHeight(GenerationContext ctx) {
        return 3;
    }

    @Override protected int getRadius(GenerationContext ctx) {
        // The radius runs from 40 to 51 inclusive, since the upper bound is exclusive.
        return ctx.random().nextInt(40, 52);
    }
}
