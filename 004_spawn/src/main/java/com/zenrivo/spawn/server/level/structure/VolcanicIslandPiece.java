/*
 * Builds a basalt island piece and raises a volcano on top of the island that the base class
 * generates. The volcano has a blasted-sandstone foundation from the sea floor up to the origin, a
 * layered cone with a hollow crater, a lava chamber lined with molten heliostone, and a
 * heart-of-the-sun block. postProcess runs the base generation first and then builds the volcano
 * once per piece, recording that in a flag that is saved to and loaded from the piece's NBT. Every
 * volcano shape comes from a random source seeded with the piece seed. Each call writes only
 * blocks inside the chunk box it is given.
 */
package com.zenrivo.spawn.server.level.structure;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.registry.SpawnStructurePieceTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

import org.jetbrains.annotations.NotNull;

public class VolcanicIslandPiece extends BaseIslandPiece {
    /**
     * Set by the first postProcess call that builds the volcano and persisted as
     * "VolcanoGenerated", so a piece reloaded from NBT does not run generateVolcano again.
     */
    private boolean volcanoGenerated = false;

    public VolcanicIslandPiece(BlockPos origin, BoundingBox boundingBox, int baseHeight, int maxRadius, int influenceRadius, long seed, Holder<Biome> biome) {
        super(SpawnStructurePieceTypes.VOLCANIC_ISLAND_PIECE.get(), origin, boundingBox, baseHeight, maxRadius, influenceRadius, seed, biome);
    }

    public VolcanicIslandPiece(StructurePieceSerializationContext structurePieceSerializationContext, CompoundTag tag) {
        super(SpawnStructurePieceTypes.VOLCANIC_ISLAND_PIECE.get(), structurePieceSerializationContext, tag);
        // getBoolean yields false for a missing key, so a tag without the flag lets the volcano
        // generate.
        this.volcanoGenerated = tag.getBoolean("VolcanoGenerated");
    }

    @Override
    protected void addAdditionalSaveData(@NotNull StructurePieceSerializationContext ctx, CompoundTag tag) {
        super.addAdditionalSaveData(ctx, tag);
        // Written alongside the base data so the tag constructor can read it back.
        tag.putBoolean("VolcanoGenerated", this.volcanoGenerated);
    }

    @Override
    protected BlockState getBaseState() {
        // Basalt is the island's fill; getSeaFloor skips it and decorateIsland converts it near
        // the surface.
        return Blocks.BASALT.defaultBlockState();
    }

    @Override
    public void postProcess(@NotNull WorldGenLevel world, @NotNull StructureManager manager, @NotNull ChunkGenerator generator, @NotNull RandomSource random, @NotNull BoundingBox chunkBox, @NotNull ChunkPos chunkPos, @NotNull BlockPos pos) {
        // The base island is generated first so the volcano is laid over the finished island.
        super.postProcess(world, manager, generator, random, chunkBox, chunkPos, pos);
        if (!this.volcanoGenerated) {
            this.generateVolcano(world, generator, chunkBox);
            this.volcanoGenerated = true;
        }
    }

    private void generateVolcano(WorldGenLevel world, ChunkGenerator generator, BoundingBox chunkBox) {
        BlockPos center = this.getOrigin();
        // A fresh source seeded from the piece seed makes the noise field and the crater draws
        // identical for a given piece. The noise constructor consumes values before the two
        // nextInt calls below, so reordering these steps changes the shapes.
        RandomSource random = RandomSource.create(this.getSeed());
        SimplexNoise noise = new SimplexNoise(random);

        // Volcano size scales with the island radius
        int baseRadius = this.getRadius() / 3 + 6; 
        // Integer division: for an island radius of 30, baseRadius is 16 and height is 27.
        int height = this.getRadius() / 2 + 12;    

        // Volcano foundation from the sea floor up to the origin
        for (int x = -baseRadius - 3; x <= baseRadius + 3; x++) {
            // The square reaches 3 past baseRadius because the 2.5-scaled noise can push the
            // outline beyond it.
            for (int z = -baseRadius - 3; z <= baseRadius + 3; z++) {
                double dist = Math.sqrt(x * x + z * z);
                // This 2D noise at frequency 0.08 on world coordinates is sampled the same way by
                // the cone and the chamber, so their outlines wobble together at each column.
                double noiseVal = noise.getValue((center.getX() + x) * 0.08, (center.getZ() + z) * 0.08) * 2.5;
                double finalRadius = baseRadius + noiseVal;

                if (dist <= finalRadius) {
                    int worldX = center.getX() + x;
                    int worldZ = center.getZ() + z;
                    // getSeaFloor ignores volcano materials, so the column reaches the ground
                    // under any blocks already placed here.
                    int groundY = this.getSeaFloor(world, generator, worldX, worldZ);
                    int baseY = center.getY();

                    for (int y = groundY; y <= baseY; y++) {
                        BlockPos pos = new BlockPos(worldX, y, worldZ);
                        // Only non-solid spots such as water or air are filled; existing terrain
                        // is kept.
                        if (chunkBox.isInside(pos) && !world.getBlockState(pos).calculateSolid()) {
                            world.setBlock(pos, SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }

        // Crater radius and depth are each 4 or 5, and the chamber starts one block wider than the
        // crater.
        int craterRadius = 4 + random.nextInt(2);   
        int craterDepth = 4 + random.nextInt(2);    
        int chamberBaseRadius = craterRadius + 1; 

        // Volcano cone
        for (int y = 0; y <= height; y++) {
            // v runs from 0 at the base layer to 1 at the top. The radius shrinks linearly to 15%
            // of baseRadius, so with baseRadius 16 it goes from 16 down to 2.4.
            float v = (float) y / height;
            double radius = baseRadius * (1.0 - v * 0.85);

            for (int x = (int) -radius - 3; x <= radius + 3; x++) {
                for (int z = (int) -radius - 3; z <= radius + 3; z++) {
                    double dist = Math.sqrt(x * x + z * z);
                    double noiseVal = noise.getValue((center.getX() + x) * 0.08, (center.getZ() + z) * 0.08) * 2.5;
                    double finalRadius = radius + noiseVal;

                    if (dist <= finalRadius) {
                        BlockPos pos = center.offset(x, y, z);
                        if (!chunkBox.isInside(pos)) continue;

                        // Leave the crater at the top hollow
                        if (y > (height - craterDepth - 1) && dist < (craterRadius)) {
                            // Columns nearer the axis than craterRadius are skipped in the top
                            // layers. With height 27 and depth 4, those are layers 23 to 27.
                            continue;
                        }

                        double materialNoise = noise.getValue((center.getX() + x) * 0.12, y * 0.08, (center.getZ() + z) * 0.12);
                        BlockState block;
                        // The mix t = 0.8v + 0.2·noise picks the material: below 0.1 it is blasted
                        // sandstone, above 0.45 heliostone, otherwise basalt. For example, v = 0.5
                        // with noise 0 gives 0.4, which is basalt.
                        if (v * 0.8 + materialNoise * 0.2 < 0.1) block = SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState();
                        else if (v * 0.8 + materialNoise * 0.2 > 0.45) block = SpawnBlocks.HELIOSTONE.get().defaultBlockState();
                        else block = Blocks.BASALT.defaultBlockState();

                        // Unlike the foundation, cone blocks overwrite whatever is already there.
                        world.setBlock(pos, block, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Volcano chamber: fill sealed spots with lava and mark solid neighbours as molten
        int bottomY = -127 + (height / 3); 
        // y is an offset from the origin. With height 27, bottomY is -118, and the loop stops at
        // height - 2.
        for (int y = bottomY; y < height - 1; y++) {
            // The radius shrinks with height and grows below the origin. With a base radius of 5
            // and height 27, it is 5 at y = 0, about 2.2 at y = 25 and about 18.1 at y = -118.
            double chamberRadius = chamberBaseRadius * (1.0 - (double)y / height * 0.6);
            for (int x = (int) -chamberRadius; x <= chamberRadius; x++) {
                for (int z = (int) -chamberRadius; z <= chamberRadius; z++) {
                    double noiseVal = noise.getValue((center.getX() + x) * 0.08, (center.getZ() + z) * 0.08) * 2.5;
                    double finalRadius = chamberRadius + noiseVal;

                    if (x * x + z * z <= finalRadius * finalRadius) {
                        BlockPos pos = center.offset(x, y, z);
                        if (!chunkBox.isInside(pos)) continue;

                        // A spot is sealed when every neighbour except the one above is solid or
                        // lava. Neighbours outside the chunk box are not checked. Layers go
                        // bottom-up, so lava placed on the layer below counts as a floor.
                        boolean sealed = true;
                        for (Direction dir : Direction.values()) {
                            if (dir == Direction.UP) continue; 
                            BlockPos neighbor = pos.relative(dir);
                            if (!chunkBox.isInside(neighbor)) continue;
                            
                            BlockState neighborState = world.getBlockState(neighbor);
                            if (neighborState.calculateSolid() || neighborState.is(Blocks.LAVA)) continue;

                            sealed = false;
                            break;
                        }

                        if (sealed) {

                            // The spot itself is overwritten with lava whatever it held; only its
                            // neighbours decide whether it is sealed.
                            world.setBlock(pos, Blocks.LAVA.defaultBlockState(), Block.UPDATE_CLIENTS);

                            for (Direction dir : Direction.values()) {
                                if (dir == Direction.UP) continue;
                                BlockPos neighbor = pos.relative(dir);
                                if (!chunkBox.isInside(neighbor)) continue;

                                BlockState neighborState = world.getBlockState(neighbor);   
                                // The remaining solid neighbours become heliostone with MOLTEN
                                // set; lava neighbours are left alone.
                                if (neighborState.calculateSolid() && !neighborState.is(Blocks.LAVA)) {
                                    world.setBlock(neighbor, SpawnBlocks.HELIOSTONE.get().defaultBlockState().setValue(SpawnProperties.MOLTEN, true), Block.UPDATE_CLIENTS);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The heart sits 1 + height/3 blocks above the origin, which is 10 blocks for height 27.
        BlockPos heartPos = center.above(1 + height / 3);
        if (chunkBox.isInside(heartPos)) {
            world.setBlock(heartPos, SpawnBlocks.HEART_OF_THE_SUN.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Scans down from sea level and returns the first solid block that is not basalt, lava,
     * heliostone or blasted sandstone. The loop stops above the minimum build height, so that
     * height is never tested and is returned only as the fallback.
     */
    @Override
    protected int getSeaFloor(WorldGenLevel world, ChunkGenerator generator, int x, int z) {
        for(int y = generator.getSeaLevel(); y > world.getMinBuildHeight(); --y) {
            BlockPos blockPos = new BlockPos(x, y, z);
            BlockState state = world.getBlockState(blockPos);

            if (state.calculateSolid() && !state.is(Blocks.BASALT) && !state.is(Blocks.LAVA) && !state.is(SpawnBlocks.HELIOSTONE.get()) && !state.is(SpawnBlocks.BLASTED_SANDSTONE.get())) return y;
        }

        return world.getMinBuildHeight();
    }

    /**
     * Resurfaces the block at pos according to what covers it, then hands over to the base
     * decoration.
     */
    @Override
    public void decorateIsland(BlockPos pos, RandomSource random, RandomSource islandRandom, ChunkGenerator generator, WorldGenLevel world, Holder<Biome> biome) {
        BlockState stateAbove = world.getBlockState(pos.above());
        BlockState stateBelow = world.getBlockState(pos.below());

        // && binds tighter than ||, so this accepts air, or a waterloggable replaceable block that
        // is not waterlogged. This and the water test below are mutually exclusive.
        if (stateAbove.canBeReplaced() && (stateAbove.isAir() || stateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && !stateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            // At or below sea level the block becomes blasted sand when solid ground lies beneath,
            // else blasted sandstone. Basalt down to 3 blocks below is turned into sandstone.
            if (pos.getY() < generator.getSeaLevel() + 1) {
                world.setBlock(pos, !stateBelow.calculateSolid() ? SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState() : SpawnBlocks.BLASTED_SAND.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                for (int y = 0; y >= -3; y--) {
                    if (world.getBlockState(pos.offset(0, y, 0)).is(Blocks.BASALT)) {
                        world.setBlock(pos.offset(0, y, 0), SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            } else {
                // Above sea level the block becomes grass, and basalt in the 2 blocks beneath
                // becomes dirt; the loop's y = 0 step meets the new grass and leaves it.
                world.setBlock(pos, Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
                for (int y = 0; y >= -2; y--) {
                    if (world.getBlockState(pos.offset(0, y, 0)).is(Blocks.BASALT)) {
                        world.setBlock(pos.offset(0, y, 0), Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        // Blocks under water or under a waterlogged block get the shoreline treatment regardless
        // of height.
        if (stateAbove.canBeReplaced() && (stateAbove.is(Blocks.WATER) || stateAbove.hasProperty(BlockStateProperties.WATERLOGGED) && stateAbove.getValue(BlockStateProperties.WATERLOGGED))) {
            world.setBlock(pos, !stateBelow.calculateSolid() ? SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState() : SpawnBlocks.BLASTED_SAND.get().defaultBlockState(), Block.UPDATE_CLIENTS);
            for (int y = 0; y >= -3; y--) {
                if (world.getBlockState(pos.offset(0, y, 0)).is(Blocks.BASALT)) {
                    world.setBlock(pos.offset(0, y, 0), SpawnBlocks.BLASTED_SANDSTONE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        // The base decoration runs last, so it sees the resurfaced blocks.
        super.decorateIsland(pos, random, islandRandom, generator, world, biome);
    }
}
