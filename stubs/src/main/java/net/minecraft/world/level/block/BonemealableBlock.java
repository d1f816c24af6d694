// Stand-in for Minecraft's BonemealableBlock: a block bone meal grows. Bone meal calls the 1.20.1
// names, which run the mapped hooks unless a block overrides them.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface BonemealableBlock {
    default boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return false; }
    default boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return false; }
    default void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {}

    default boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return isValidBonemealTarget(level, pos, state); }
    default boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return isBonemealSuccess(level, random, pos, state); }
    default void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { performBonemeal(level, random, pos, state); }
}
