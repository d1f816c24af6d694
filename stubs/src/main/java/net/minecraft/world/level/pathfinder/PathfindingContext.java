// Stand-in for Minecraft's PathfindingContext: the blocks a path search reads, by what they are to
// walk through: open, water, lava, fire or blocked.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PathfindingContext {
    private final BlockGetter level;

    public PathfindingContext(BlockGetter level, Mob mob) {
        this.level = level;
    }

    public BlockGetter level() { return level; }
    public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }

    public PathType getPathTypeFromState(int x, int y, int z) {
        BlockState state = level.getBlockState(new BlockPos(x, y, z));
        if (state.isAir()) return PathType.OPEN;
        if (state.is(Blocks.FIRE)) return PathType.DAMAGE_FIRE;
        if (state.getFluidState().is(FluidTags.WATER)) return PathType.WATER;
        if (state.getFluidState().is(FluidTags.LAVA)) return PathType.LAVA;
        return state.blocksMotion() ? PathType.BLOCKED : PathType.OPEN;
    }
}
