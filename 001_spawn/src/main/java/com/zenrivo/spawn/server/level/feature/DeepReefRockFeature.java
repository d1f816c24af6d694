/*
 * Generates a reef boulder: a noise-roughened ellipsoid of reefstone grown from existing solid
 * blocks. The sweep then turns some of its blocks into moray crevices and barnacle clusters, and
 * adds coral patches, wall corals, red algae and sea pickles. place draws the half-extents and one
 * noise field and hands them to createStoneBoulder, which fills the shape in a single x, y, z
 * sweep. During the sweep it collects cluster positions and positions one block below sea level.
 * Afterwards it scatters barnacles around each cluster and, when mob spawning is on, spawns marine
 * iguanas on open sea-level spots.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.BarnacleBlock;
import com.zenrivo.spawn.server.block.BarnacleClusterBlock;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.entity.mob.reptile.MarineIguana;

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

    public DeepReefRockFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        RandomSource random = context.random();
        // The noise field takes its permutation from the same context random that then draws the
        // half-extents.
        SimplexNoise noise = new SimplexNoise(random);
        // The half-extents are maxX and maxZ in 6..11 and maxY in 8..39, so a boulder can be much
        // taller than it is wide.
        this.createStoneBoulder(context.level(), random, context.origin(), noise, random.nextInt(6) + 6, random.nextInt(32) + 8, random.nextInt(6) + 6);

        return true;
    }

    /**
     * Fills an ellipsoid centred on center. The sweep starts only three layers below center, so
     * most of the lower half is never visited.
     */
    private void createStoneBoulder(WorldGenLevel level, RandomSource random, BlockPos center, SimplexNoise noise, int maxX, int maxY, int maxZ) {

        // Clusters are scattered only after the sweep, so barnacles can attach to stone placed
        // later in it. iguanaPos collects candidate resting spots for the spawn pass.
        ArrayList<BlockPos> clusterPos = new ArrayList<>();
        ArrayList<BlockPos> iguanaPos = new ArrayList<>();

        for (int x = -maxX; x <= maxX; x++) {
            for (int y = -3; y <= maxY; y++) {
                for (int z = -maxZ; z <= maxZ; z++) {
                    // These are squared distances, each normalized by its half-extent; their sum
                    // is at most 1 inside the ellipsoid. For example, maxX = 6 and x = 3 give 9/36
                    // = 0.25.
                    double normalizedX = (x * x) / (double) (maxX * maxX);
                    double normalizedY = (y * y) / (double) (maxY * maxY);
                    double normalizedZ = (z * z) / (double) (maxZ * maxZ);
                    if (normalizedX + normalizedY + normalizedZ > 1) continue;

                    BlockPos pos = center.offset(x, y, z);
                    // Sampling at world coordinates scaled by 0.1 gives neighbouring cells close
                    // noise values, so the surface bulges smoothly instead of speckling.
                    double noiseValue = noise.getValue(pos.getX() * 0.1, pos.getY() * 0.1, pos.getZ() * 0.1);

                    // The noise moves the actual surface. A cell is filled when its normalized
                    // distance is at most 0.5 + 0.5 * noise. With noise 0 the limit is 0.5, so the
                    // 0.25 cell above is filled; with noise -0.6 the limit is 0.2 and that cell
                    // stays empty. The cell must also currently be in REPLACEABLE_BY_BOULDER.
                    if (normalizedX + normalizedY + normalizedZ <= 0.5 + 0.5 * noiseValue && level.getBlockState(pos).is(SpawnTags.REPLACEABLE_BY_BOULDER)) {
                        boolean hasNeighbor = false;

                        // A cell needs a solid neighbour on one of its six faces. Because the
                        // sweep runs in increasing x, y, z order, stone placed earlier in this
                        // sweep counts, so the boulder grows outward from blocks that were already
                        // solid.
                        for (Direction direction : Direction.values()) {
                            if (level.getBlockState(pos.relative(direction)).isSolid()) {
                                hasNeighbor = true;
                                break;
                            }
                        }

                        if (hasNeighbor) {
                            // The material depends on the layer relative to center. For maxY = 20,
                            // layers below 2, including -3..-1, are always algal reefstone; layers
                            // 2..5 are algal half the time; layer 6 and up are plain reefstone.
                            // These rolls use level.getRandom(), not the context random.
                            if (y < maxY * 0.1 || (y < maxY * 0.3 && level.getRandom().nextBoolean())) {
                                level.setBlock(pos, SpawnBlocks.ALGAL_REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);
                            } else level.setBlock(pos, SpawnBlocks.REEFSTONE.get().defaultBlockState(), Block.UPDATE_ALL);
                            // A block one below sea level is a candidate iguana perch.
                            if (pos.getY() == level.getSeaLevel() - 1) iguanaPos.add(pos);
                            // Every placed block makes four independent rolls per horizontal side.
                            for (Direction direction : Direction.Plane.HORIZONTAL) {
                                // At 1%, the neighbour becomes a submerged moray crevice facing
                                // outward. This needs the neighbour to be reefstone already and
                                // the block beyond it to be water, so only neighbours already
                                // filled earlier in the sweep can qualify.
                                if (level.getRandom().nextFloat() < 0.01F) {
                                    BlockPos relativePos = pos.relative(direction, 1);
                                    if ((level.getBlockState(relativePos).is(SpawnBlocks.REEFSTONE.get()) || level.getBlockState(relativePos).is(SpawnBlocks.ALGAL_REEFSTONE.get())) && level.getBlockState(pos.relative(direction, 2)).is(Blocks.WATER)) {
                                        level.setBlock(relativePos, SpawnBlocks.MORAY_CREVICE.get().defaultBlockState().setValue(MorayCreviceBlock.FACING, direction).setValue(MorayCreviceBlock.SUBMERGED, true), Block.UPDATE_ALL);
                                    }
                                }
                                // At 0.25%, the same test turns the neighbour into an active
                                // barnacle cluster, which is recorded for scattering later.
                                if (level.getRandom().nextFloat() < 0.0025F) {
                                    BlockPos relativePos = pos.relative(direction, 1);
                                    if ((level.getBlockState(relativePos).is(SpawnBlocks.REEFSTONE.get()) || level.getBlockState(relativePos).is(SpawnBlocks.ALGAL_REEFSTONE.get())) && level.getBlockState(pos.relative(direction, 2)).is(Blocks.WATER)) {
                                        level.setBlock(relativePos, SpawnBlocks.BARNACLE_CLUSTER.get().defaultBlockState().setValue(BarnacleClusterBlock.ACTIVE, true), Block.UPDATE_ALL);
                                        clusterPos.add(relativePos);
                                    }
                                }
                                // At 0.2%, a flat coral patch is laid on this layer, centred two
                                // blocks out. Width 1 gives a five-cell plus; width 2 gives the 13
                                // offsets with x² + z² ≤ 4. One coral block type is used per
                                // patch, and an empty tag places nothing.
                                if (level.getRandom().nextFloat() < 0.002F) {
                                    BlockPos relativePos = pos.relative(direction, 2);
                                    BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

                                    int width = level.getRandom().nextInt(2) + 1;
                                    Optional<Block> optional = BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORAL_BLOCKS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value);

                                    for (int iterX = -width; iterX <= width; iterX++) {
                                        for (int iterZ = -width; iterZ <= width; iterZ++) {

                                            if (iterX * iterX + iterZ * iterZ > width * width) continue;
                                            mutablePos.set(relativePos.getX() + iterX, relativePos.getY(), relativePos.getZ() + iterZ);

                                            if (optional.isPresent() && (
                                                    level.getBlockState(mutablePos).is(Blocks.WATER) ||
                                                    level.getBlockState(mutablePos).is(Blocks.SEAGRASS) ||
                                                    level.getBlockState(mutablePos).is(Blocks.TALL_SEAGRASS) ||
                                                    level.getBlockState(mutablePos).is(Blocks.SEA_PICKLE)
                                            )) {
                                                level.setBlock(mutablePos, optional.get().defaultBlockState(), Block.UPDATE_ALL);
                                                // mutablePos is reused across the patch, so an
                                                // immutable copy is stored.
                                                if (mutablePos.getY() == level.getSeaLevel() - 1) iguanaPos.add(mutablePos.immutable());
                                                // Each patch block has a 10% chance of a coral plant
                                                // on top, placed only into water or soft sea growth.
                                                if (level.getRandom().nextFloat() < 0.1F && (
                                                        level.getBlockState(mutablePos.above()).is(Blocks.WATER) ||
                                                        level.getBlockState(mutablePos.above()).is(Blocks.SEAGRASS) ||
                                                        level.getBlockState(mutablePos.above()).is(Blocks.TALL_SEAGRASS) ||
                                                        level.getBlockState(mutablePos.above()).is(Blocks.SEA_PICKLE)
                                                )) BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_CORALS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value).ifPresent((coralPlant) -> {
                                                    level.setBlock(mutablePos.above(), coralPlant.defaultBlockState(), Block.UPDATE_CLIENTS);
                                                });
                                            }
                                        }
                                    }
                                }
                                // At 2%, a wall coral facing outward is placed on the side if that
                                // side holds water or seagrass. The continue only ends this
                                // direction, because this is its last roll.
                                if (level.getRandom().nextFloat() < 0.02F) {
                                    BlockPos relativePos = pos.relative(direction);
                                    if (!(level.getBlockState(relativePos).is(Blocks.WATER) || level.getBlockState(relativePos).is(Blocks.SEAGRASS) || level.getBlockState(relativePos).is(Blocks.TALL_SEAGRASS))) continue;
                                    BuiltInRegistries.BLOCK.getTag(SpawnTags.DEEP_WALL_CORALS).flatMap((holders) -> holders.getRandomElement(level.getRandom())).map(Holder::value).ifPresent((wallCoral) -> {
                                        BlockState blockstate1 = wallCoral.defaultBlockState();
                                        if (blockstate1.hasProperty(BaseCoralWallFanBlock.FACING)) blockstate1 = blockstate1.setValue(BaseCoralWallFanBlock.FACING, direction);
                                        level.setBlock(relativePos, blockstate1, Block.UPDATE_CLIENTS);
                                    });
                                }
                            }
                            // When the space above can be replaced, there is a 50% chance of top
                            // growth: 10% of those are sea pickles with 1–2 pickles, the rest red
                            // algae. Waterlogging follows the fluid there, so growth above the
                            // water is dry.
                            if (level.getBlockState(pos.above()).canBeReplaced() && level.getRandom().nextBoolean()) {
                                boolean waterlogged = level.getFluidState(pos.above()).is(FluidTags.WATER);
                                if (level.getRandom().nextFloat() < 0.1) {
                                    level.setBlock(pos.above(), Blocks.SEA_PICKLE.defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlogged).setValue(SeaPickleBlock.PICKLES, 1 + level.getRandom().nextInt(2)), Block.UPDATE_ALL);
                                } else {
                                    level.setBlock(pos.above(), SpawnBlocks.RED_ALGAE.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, waterlogged), Block.UPDATE_ALL);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs after the sweep, so all boulder stone is in place before barnacles look for faces.
        for (BlockPos pos : clusterPos) {
            this.scatterBarnacles(level, pos, random);
        }


        // Iguanas spawn only when the doMobSpawning game rule is on.
        if (level.getLevel().getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) {
            for (BlockPos pos : iguanaPos) {
                // A spot is skipped if the block above it, or any of that block's four horizontal
                // neighbours, is solid. The check sees the finished boulder.
                if (level.getBlockState(pos.above()).isSolid() ||
                        level.getBlockState(pos.above().east()).isSolid() ||
                        level.getBlockState(pos.above().west()).isSolid() ||
                        level.getBlockState(pos.above().north()).isSolid() ||
                        level.getBlockState(pos.above().south()).isSolid()
                ) continue;
                MarineIguana iguana = SpawnEntityType.MARINE_IGUANA.get().create(level.getLevel());
                // A null entity ends the whole method, so any remaining spots get no iguana.
                if (iguana == null) return;
                // The iguana is centred on the top face of the block, with a random yaw and level
                // pitch.
                iguana.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, random.nextFloat() * 360.0F, 0.0F);
                // Its home is the block it stands on.
                iguana.setHomePos(pos);
                iguana.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.NATURAL, null);
                level.addFreshEntityWithPassengers(iguana);
            }
        }
    }

    /**
     * Attaches single barnacle blocks to solid faces within the 9x9x9 cube around a cluster,
     * excluding the cluster's own cell.
     */
    private void scatterBarnacles(LevelAccessor level, BlockPos center, RandomSource random) {
        int radius = 4;
        for (int xi = -radius; xi <= radius; xi++) {
            for (int yi = -radius; yi <= radius; yi++) {
                for (int zi = -radius; zi <= radius; zi++) {
                    BlockPos pos = center.offset(xi, yi, zi);
                    if (pos.equals(center)) continue;
                    // Each cell gets a 20% roll before the water test, so every cell uses one
                    // random value.
                    if (random.nextFloat() > 0.2F) continue;

                    if (level.getBlockState(pos).is(Blocks.WATER)) {
                        // Faces are tried in Direction.values() order: down, up, north, south,
                        // west, east. The first solid face that is not a cluster and passes
                        // canSurvive wins. The barnacle faces away from it, so stone below gives
                        // FACING up. It gets 1..4 barnacles.
                        for (Direction dir : Direction.values()) {
                            BlockPos attachPos = pos.relative(dir);
                            BlockState attachState = level.getBlockState(attachPos);
                            if (attachState.isSolid() && !attachState.is(SpawnBlocks.BARNACLE_CLUSTER.get())) {
                                BlockState barnacle = SpawnBlocks.BARNACLE.get().defaultBlockState()
                                        .setValue(BarnacleBlock.FACING, dir.getOpposite())
                                        .setValue(BarnacleBlock.WATERLOGGED, true)
                                        .setValue(BarnacleBlock.BARNACLES, 1 + random.nextInt(4));
                                if (barnacle.canSurvive(level, pos)) {
                                    level.setBlock(pos, barnacle, Block.UPDATE_ALL);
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
