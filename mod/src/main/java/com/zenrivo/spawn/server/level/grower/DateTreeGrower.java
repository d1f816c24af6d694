package com.zenrivo.spawn.server.level.grower;

import com.zenrivo.spawn.registry.SpawnBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Grows a date palm from a sapling: a trunk of 5 to 7 date logs crowned by date leaves, one on top
 * and an arm of two on each side.
 */
public class DateTreeGrower {
    /**
     * Grows the palm in place of the sapling at pos, under the name DateSaplingBlock calls (the
     * 1.20.1 growTree). Nothing grows unless the trunk and the crown above it are free.
     */
    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState sapling, RandomSource random) {
        int height = 5 + random.nextInt(3);
        BlockPos top = pos.above(height - 1);
        for (int i = 1; i <= height; i++) {
            if (!level.getBlockState(pos.above(i)).canBeReplaced()) return false;
        }
        for (int i = 0; i < height; i++) level.setBlock(pos.above(i), SpawnBlocks.DATE_LOG.get().defaultBlockState(), Block.UPDATE_ALL);
        BlockState leaves = SpawnBlocks.DATE_LEAVES.get().defaultBlockState();
        level.setBlock(top.above(), leaves, Block.UPDATE_ALL);
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            for (int i = 1; i <= 2; i++) {
                if (level.getBlockState(top.relative(direction, i)).canBeReplaced()) level.setBlock(top.relative(direction, i), leaves, Block.UPDATE_ALL);
            }
        }
        return true;
    }
}
