/*
 * Defines a block that spreads and grows barnacle blocks around itself on random ticks, but only
 * while ACTIVE is set. Each tick has a one-in-two chance to place a new barnacle into an f_49990_
 * block beside a sampled position within 3 blocks. Every tick it also tries to add one barnacle to
 * an existing BarnacleBlock, up to a cap that getMaxBarnacles derives from how close the nearest
 * cluster is. shouldBeActive recomputes ACTIVE on placement and on each neighbour update.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;

public class BarnacleClusterBlock extends Block {
    public static final BooleanProperty ACTIVE = SpawnProperties.ACTIVE;
    /**
     * This is the half-width of the cube that getRandomPosInRadius samples, so offsets run from -3
     * to 3 on each axis.
     */
    private static final int SPAWN_RADIUS = 3;

    public BarnacleClusterBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVE, false));
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // An inactive cluster neither spawns nor grows barnacles.
        if (!state.m_61143_(ACTIVE)) return;

        // 50% chance to spawn a new barnacle
        if (random.m_188500_() < 0.5) {
            trySpawnBarnacle(level, pos, random);
        }

        // Try to grow an existing barnacle nearby
        tryGrowBarnacles(level, pos, random);
    }

    private void trySpawnBarnacle(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos targetPos = getRandomPosInRadius(pos, random);
        BlockState targetState = level.m_8055_(targetPos);

        // The sampled position must pass m_280296_ because it becomes the support the new barnacle
        // is attached to.
        if (!targetState.m_280296_()) return;

        // Directions are tried in Direction.values() order, and the first placement that succeeds
        // returns, so at most one barnacle appears per call.
        for (Direction direction : Direction.values()) {
            BlockPos offsetPos = targetPos.m_121945_(direction);
            BlockState offsetState = level.m_8055_(offsetPos);
            if (offsetState.m_60713_(Blocks.f_49990_)) {
                // Facing the barnacle in the direction away from targetPos puts its support at
                // targetPos, so the m_60710_ check below looks back at the block tested above.
                BlockState barnacleState = SpawnBlocks.BARNACLE.get().m_49966_()
                        .m_61124_(BarnacleBlock.f_52588_, direction)
                        .m_61124_(BarnacleBlock.WATERLOGGED, level.m_6425_(targetPos.m_121945_(direction)).m_192917_(Fluids.f_76193_));
                if (barnacleState.m_60710_(level, offsetPos)) {
                    level.m_7731_(targetPos.m_121945_(direction), barnacleState, 3);
                    return;
                }
            }
        }
    }

    private void tryGrowBarnacles(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos targetPos = getRandomPosInRadius(pos, random);
        BlockState targetState = level.m_8055_(targetPos);

        // This samples a fresh position, independent of the spawn attempt. Anything that is not a
        // BarnacleBlock ends the attempt.
        if (!(targetState.m_60734_() instanceof BarnacleBlock)) return;

        int currentCount = targetState.m_61143_(BarnacleBlock.BARNACLES);
        int maxCount = getMaxBarnacles(level, targetPos);

        // Growth is one barnacle per successful call and never exceeds the cap from
        // getMaxBarnacles.
        if (currentCount >= maxCount) return;

        level.m_7731_(targetPos, targetState.m_61124_(BarnacleBlock.BARNACLES, currentCount + 1), 3);
    }

    private BlockPos getRandomPosInRadius(BlockPos pos, RandomSource random) {
        // The bound of 7 minus 3 centres each offset on pos, giving -3 to 3.
        int x = random.m_188503_(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
        int y = random.m_188503_(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
        int z = random.m_188503_(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
        return pos.m_7918_(x, y, z);
    }

    public static int getMaxBarnacles(ServerLevel level, BlockPos pos) {
        int searchRadius = 4;
        // A one-element array lets the lambda update the value. It starts at 1, the cap when no
        // cluster is within range.
        int[] maxAllowed = new int[]{1};

        // This scans the 9 by 9 by 9 cube around pos. Each cluster found can only raise the cap,
        // so the closest tier wins.
        BlockPos.m_121990_(
                pos.m_7918_(-searchRadius, -searchRadius, -searchRadius),
                pos.m_7918_(searchRadius, searchRadius, searchRadius)
        ).forEach(searchPos -> {
            BlockState neighborState = level.m_8055_(searchPos);
            if (neighborState.m_60734_() instanceof BarnacleClusterBlock) {
                double distance = searchPos.m_123331_(pos);

                // For example, a cluster directly adjacent gives a distance of 1, within 2.25, so
                // the cap is 4. Clusters past 9.0 leave the cap unchanged.
                if (distance <= 2.25) {
                    maxAllowed[0] = 4;
                } else if (distance <= 4.5) {
                    maxAllowed[0] = Math.max(maxAllowed[0], 3);
                } else if (distance <= 9.0) {
                    maxAllowed[0] = Math.max(maxAllowed[0], 2);
                }
            }
        });

        return maxAllowed[0];
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(ACTIVE, shouldBeActive(context.m_43725_(), context.m_8083_()));
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // ACTIVE is recomputed on every neighbour update, so it follows changes next to the
        // cluster.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos).m_61124_(ACTIVE, shouldBeActive(level, pos));
    }

    public boolean shouldBeActive(LevelAccessor level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockState neighborState = level.m_8055_(pos.m_121945_(direction));
            // A neighbour counts if it is f_49990_ or a waterlogged barnacle with fewer than 4.
            // Once no neighbour qualifies, the next update turns the cluster inactive.
            if (neighborState.m_60713_(Blocks.f_49990_) || ((neighborState.m_60734_() instanceof BarnacleBlock) && neighborState.m_61143_(BarnacleBlock.BARNACLES) < 4 && neighborState.m_61143_(BarnacleBlock.WATERLOGGED))) {
                return true;
            }
        }
        return false;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVE);
    }
}
