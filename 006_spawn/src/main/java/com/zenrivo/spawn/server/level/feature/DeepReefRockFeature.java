/*
 * Builds a noise-shaped underwater mound of reefstone around the feature origin and decorates it
 * with sea life. place seeds a simplex noise source from the placement random and picks the radii.
 * createStoneBoulder then fills a clipped ellipsoid and, cell by cell, scatters moray crevices,
 * active barnacle clusters, deep coral patches, wall corals, sea pickles and red algae. Barnacle
 * cluster positions and rock or coral cells at sea level minus one are collected in two lists
 * during the fill. Barnacles and marine iguanas are added only after the whole shape exists, so
 * their solidity checks see the finished rock.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.BarnacleBlock;
import com.zenrivo.spawn.server.block.BarnacleClusterBlock;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SeaPickleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;

public class DeepReefRockFeature extends Feature<NoneFeatureConfiguration> {
    public DeepReefRockFeature(Codec<NoneFeatureConfiguration> config) {
        super(config);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        RandomSource random = context.random();
        SimplexNoise simplex = new SimplexNoise(random);
        // Depth below sea level, floored at 8: with sea level 63, origin Y 40 gives 23, while
        // origin Y 60 gives 3, which is raised to 8. The floor also keeps the nextInt bound below
        // positive.
        int depth = Math.max(context.level().getSeaLevel() - context.origin().getY(), 8);
        // The x and z radii are 6 to 11. The vertical radius scales with depth: for depth 8 it is
        // nextInt(16) + 4, so 4 to 19.
        this.createStoneBoulder(context.level(), random, context.origin(), simplex, random.nextInt(6) + 6, random.nextInt(depth * 2) + depth / 2, random.nextInt(6) + 6);

        // Reports success even if every cell was rejected.
        return true;
    }

    /**
     * Fills the ellipsoid in x, y, z loop order, so a cell can lean on rock placed earlier in the
     * same pass. Decorations are placed inline, and the collected clusters and iguana spots are
     * handled after the loops.
     */
    private void createStoneBoulder(WorldGenLevel level, RandomSource random, BlockPos pos, SimplexNoise simplex, int xRadius, int yRadius, int zRadius) {
        ArrayList<BlockPos> cluster = new ArrayList<>();
        ArrayList<BlockPos> iguanas = new ArrayList<>();

        for (int x = -xRadius; x <= xRadius; x++) {
            // The bottom is cut at three blocks below the origin, so the mound mostly rises upward
            // rather than forming a full ellipsoid.
            for (int y = -3; y <= yRadius; y++) {
                for (int z = -zRadius; z <= zRadius; z++) {
                    // The three squared, normalised offsets sum to 1 on the ellipsoid surface; any
                    // cell above 1 lies outside and is skipped.
                    double xVal = (double) (x * x) / (double) (xRadius * xRadius);
                    double yVal = (double) (y * y) / (double) (yRadius * yRadius);
                    double zVal = (double) (z * z) / (double) (zRadius * zRadius);
                    if (xVal + yVal + zVal > 1) continue;

                    BlockPos pos1 = pos.offset(x, y, z);

                    // Noise is sampled at world coordinates scaled by 0.1, so neighbouring cells
                    // get similar values and the outline wobbles smoothly.
                    double noiseValue = simplex.getValue(pos1.getX() * 0.1, pos1.getY() * 0.1, pos1.getZ() * 0.1);

                    // The threshold 0.5 + 0.5 * noise runs from 0 to 1. At noise 0 only cells with
                    // normalised distance up to 0.5 fill; at noise 1 the full ellipsoid may fill.
                    // Only blocks in the boulder-replaceable tag are overwritten.
                    if (xVal + yVal + zVal <= 0.5 + (0.5 * noiseValue) && level.getBlockState(pos1).is(SpawnTags.REPLACEABLE_BY_BOULDER)) {

                        // A cell is placed only if one of its six neighbours is already solid, so
                        // the rock grows from the ground or from earlier rock instead of floating.
                        boolean canPlace = false;
                        for (Direction direction : Direction.values()) {
                            if (level.getBlockState(pos1.relative(direction)).isSolid()) {
                                canPlace = true;
                                break;
                            }
                        }
                        if (!canPlace) continue;

                        // the lower part of the boulder is covered in algae
                        if (y < (yRadius * 0.1) || (y < (yRadius * 0.3) && level.getRandom().nextBoolean())) {
                            // Cells below 10% of the vertical radius always get algal stone, and
                            // cells up to 30% get it half the time. With a radius of 20, y of 1 or
                            // less is always algal and y from 2 to 5 is a coin flip.
                            level.setBlock(pos1, SpawnBlocks.ALGAL_REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);
                        }
                        else {
                            level.setBlock(pos1, SpawnBlocks.REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);
                        }

                        // Rock whose top layer sits just under the sea surface is recorded as a
                        // possible iguana spot and checked after the fill.
                        if (pos1.getY() == level.getSeaLevel() - 1) {
                            iguanas.add(pos1);
                        }

                        // Each horizontal direction rolls each decoration chance independently for
                        // every placed cell.
                        for (Direction direction : Direction.Plane.HORIZONTAL) {

                            // The 1% crevice replaces neighbouring rock only when the cell beyond
                            // it is water, so it sits in the outer face and faces outward.
                            if (level.getRandom().nextFloat() < 0.01F) {
                                BlockPos offset = pos1.relative(direction, 1);
                                if ((level.getBlockState(offset).is(SpawnBlocks.REEFSTONE.get()) || level.getBlockState(offset).is(SpawnBlocks.ALGAL_REEFSTONE.get())) && level.getBlockState(pos1.relative(direction, 2)).is(Blocks.WATER)) {
                                    level.setBlock(offset, SpawnBlocks.MORAY_CREVICE.get().defaultBlockState().setValue(MorayCreviceBlock.FACING, direction).setValue(MorayCreviceBlock.SUBMERGED, true), Block.UPDATE_ALL);
                                }
                            }

                            if (level.getRandom().nextFloat() < 0.0025F) {
                                BlockPos offset = pos1.relative(direction, 1);
                                if ((level.getBlockState(offset).is(SpawnBlocks.REEFSTONE.get()) || level.getBlockState(offset).is(SpawnBlocks.ALGAL_REEFSTONE.get())) && level.getBlockState(pos1.relative(direction, 2)).is(Blocks.WATER)) {
                                    // The 0.25% cluster uses the same outer-face test. Its
                                    // position is kept so barnacles can be spread around it once
                                    // the mound is complete.
                                    level.setBlock(offset, SpawnBlocks.BARNACLE_CLUSTER.get().defaultBlockState().setValue(BarnacleClusterBlock.ACTIVE, true), Block.UPDATE_ALL);
                                    cluster.add(offset);
                                }
                            }

                            // The 0.2% coral patch is a flat disc of radius 1 or 2, centred two
                            // blocks out at this cell's height.
                            if (level.getRandom().nextFloat() < 0.002F) {
                                BlockPos offset = pos1.relative(direction, 2);

                                BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
                                int patchRadius = level.getRandom().nextInt(2) + 1;

                                // One coral block type is drawn per patch. If the tag is absent or
                                // empty the Optional is empty and the patch places nothing.
                                Optional<Block> coralBlock = BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORAL_BLOCKS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value);
                                for (int i = -patchRadius; i <= patchRadius; i++) {
                                    for (int j = -patchRadius; j <= patchRadius; j++) {
                                        // Radius 1 covers 5 cells in a plus shape, and radius 2
                                        // covers 13.
                                        if (i * i + j * j <= patchRadius * patchRadius) {
                                            mutableBlockPos.set(offset.getX() + i, offset.getY(), offset.getZ() + j);
                                            // Only water, seagrass, tall seagrass and sea pickles
                                            // are overwritten, so rock already in the disc stays.
                                            if (coralBlock.isPresent() && (level.getBlockState(mutableBlockPos).is(Blocks.WATER) || level.getBlockState(mutableBlockPos).is(Blocks.SEAGRASS) || level.getBlockState(mutableBlockPos).is(Blocks.TALL_SEAGRASS) || level.getBlockState(mutableBlockPos).is(Blocks.SEA_PICKLE))) {
                                                level.setBlock(mutableBlockPos, coralBlock.get().defaultBlockState(), Block.UPDATE_ALL);
                                                // The mutable position is reused on every iteration,
                                                // so an immutable copy is stored for the later
                                                // iguana pass.
                                                if (mutableBlockPos.getY() == level.getSeaLevel() - 1) {
                                                    iguanas.add(mutableBlockPos.immutable());
                                                }
                                                // About 10% of patch blocks get a coral on top,
                                                // using the same set of replaceable blocks.
                                                if (level.getRandom().nextFloat() < 0.1F && (level.getBlockState(mutableBlockPos.above()).is(Blocks.WATER) || level.getBlockState(mutableBlockPos.above()).is(Blocks.SEAGRASS) || level.getBlockState(mutableBlockPos.above()).is(Blocks.TALL_SEAGRASS) || level.getBlockState(mutableBlockPos.above()).is(Blocks.SEA_PICKLE))) {
                                                    BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORALS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value).ifPresent(coral -> level.setBlock(mutableBlockPos.above(), coral.defaultBlockState(), Block.UPDATE_CLIENTS));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The 2% wall coral hangs directly beside this rock cell. The continue
                            // below only moves on to the next direction, because this check is the
                            // last one in the loop.
                            if (level.getRandom().nextFloat() < 0.02F) {
                                BlockPos offset = pos1.relative(direction);
                                if (!level.getBlockState(offset).is(Blocks.WATER) && !level.getBlockState(offset).is(Blocks.SEAGRASS) && !level.getBlockState(offset).is(Blocks.TALL_SEAGRASS))
                                    continue;

                                BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_WALL_CORALS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value).ifPresent(coral -> {
                                    BlockState state = coral.defaultBlockState();
                                    // The fan faces the same way as the offset, away from the rock
                                    // it is attached to. Coral states without this property keep
                                    // their default.
                                    if (state.hasProperty(BaseCoralWallFanBlock.FACING)) {
                                        state = state.setValue(BaseCoralWallFanBlock.FACING, direction);
                                    }

                                    level.setBlock(offset, state, Block.UPDATE_CLIENTS);
                                });
                            }
                        }

                        // Half of the cells with replaceable space above get a cover: a sea pickle
                        // 10% of the time, otherwise red algae. Waterlogging follows the fluid
                        // above, so cover above the sea surface is dry.
                        if (level.getBlockState(pos1.above()).canBeReplaced() && level.getRandom().nextBoolean()) {
                            boolean waterlog = level.getFluidState(pos1.above()).is(FluidTags.WATER);
                            if (level.getRandom().nextFloat() < 0.1) {
                                level.setBlock(pos1.above(), Blocks.SEA_PICKLE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlog).setValue(SeaPickleBlock.PICKLES, 1 + level.getRandom().nextInt(2)), Block.UPDATE_ALL);
                            } else {
                                level.setBlock(pos1.above(), SpawnBlocks.RED_ALGAE.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlog), Block.UPDATE_ALL);
                            }
                        }
                    }
                }
            }
        }

        // Barnacles are spread only now, so they can attach to rock placed after the cluster.
        for (BlockPos pos1 : cluster) {
            this.scatterBarnacles(level, pos1, random);
        }

        // Iguanas are spawned only while the mob-spawning game rule is on.
        if (level.getLevel().getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) {
            for (BlockPos pos1 : iguanas) {
                // A spot is skipped if the block above it, or any block horizontally next to that
                // one, is solid, leaving open room for the mob.
                if (level.getBlockState(pos1.above()).isSolid() || level.getBlockState(pos1.above().east()).isSolid() || level.getBlockState(pos1.above().west()).isSolid() || level.getBlockState(pos1.above().north()).isSolid() || level.getBlockState(pos1.above().south()).isSolid())
                    continue;

                MarineIguana iguanaEntity = SpawnEntityType.MARINE_IGUANA.get().create(level.getLevel());
                // A null entity ends the whole method, so any remaining spots get no iguana.
                if (iguanaEntity == null)
                    return;

                // The iguana stands centred on top of the block, with a random yaw and level
                // pitch.
                iguanaEntity.moveTo((double) pos1.getX() + 0.5D, pos1.getY() + 1, (double) pos1.getZ() + 0.5D, random.nextFloat() * 360.0F, 0.0F);
                iguanaEntity.setHomePos(pos1);
                iguanaEntity.finalizeSpawn(level, level.getCurrentDifficultyAt(pos1), MobSpawnType.NATURAL, null);

                level.addFreshEntity(iguanaEntity);
            }
        }
    }

    /**
     * Coats water cells in a cube around a cluster with barnacles. radius is the cube's
     * half-width: 4 gives 9x9x9 minus the centre, 728 cells.
     */
    private void scatterBarnacles(LevelAccessor level, BlockPos clusterPos, RandomSource random) {
        int radius = 4;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos targetPos = clusterPos.offset(dx, dy, dz);
                    // The cluster's own cell is skipped, since it must stay the cluster.
                    if (targetPos.equals(clusterPos)) continue;
                    // Roughly 20% of cells are tried, about 146 of the 728 on average.
                    if (random.nextFloat() > 0.2F)
                        continue;

                    if (level.getBlockState(targetPos).is(Blocks.WATER)) {
                        // The first direction, in Direction.values() order, whose neighbour is
                        // solid, is not a cluster and lets the barnacle survive wins. The break
                        // limits each cell to one barnacle, with its facing set away from that
                        // surface and 1 to 4 barnacles.
                        for (Direction direction : Direction.values()) {
                            BlockPos attachPos = targetPos.relative(direction);
                            BlockState attachState = level.getBlockState(attachPos);

                            if (attachState.isSolid() && !attachState.is(SpawnBlocks.BARNACLE_CLUSTER.get())) {
                                BlockState barnacleState = SpawnBlocks.BARNACLE.get().defaultBlockState().setValue(BarnacleBlock.FACING, direction.getOpposite()).setValue(BarnacleBlock.WATERLOGGED, true).setValue(BarnacleBlock.BARNACLES, 1 + random.nextInt(4));
                                if (barnacleState.canSurvive(level, targetPos)) {
                                    level.setBlock(targetPos, barnacleState, Block.UPDATE_ALL);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
