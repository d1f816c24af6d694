// Stand-in for Minecraft's BlockGetter: read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    /**
     * Heights are fixed at -64 to 320 here, unlike Minecraft, where they come from the level's
     * dimension type.
     */
    default int getMinBuildHeight() { return -64; }
    default int getMaxBuildHeight() { return 320; }
    default int getHeight() { return getMaxBuildHeight() - getMinBuildHeight(); }
    default boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }
    default BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    default FluidState m_6425_(BlockPos pos) { return getFluidState(pos); }
    default BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }
    default int m_141937_() { return getMinBuildHeight(); }
    default int m_151558_() { return getMaxBuildHeight(); }
}
