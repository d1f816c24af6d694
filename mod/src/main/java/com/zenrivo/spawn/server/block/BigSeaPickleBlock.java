/*
 * Shapes big sea pickles into columns. Each block checks whether the blocks directly below and
 * above are this same block, and picks SINGLE, BOTTOM, MIDDLE or TOP from that. The shape is
 * worked out at placement and again whenever a vertical neighbour changes, and the same pass sets
 * TIP from the block's own WATERLOGGED value. shouldTipBeTrue is public and static, so it can be
 * called without an instance.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.server.block.state.properties.BigSeaPickleType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A big sea pickle, which stacks into columns (TYPE). The top of a column lights its TIP, but only
 * underwater.
 */
public class BigSeaPickleBlock extends WaterloggableBlock {
    public static final EnumProperty<BigSeaPickleType> TYPE = EnumProperty.create("type", BigSeaPickleType.class);
    public static final BooleanProperty TIP = BooleanProperty.create("tip");

    public BigSeaPickleBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(TYPE, BigSeaPickleType.SINGLE).setValue(TIP, false));
    }

    /** A pickle's tip is lit underwater when it is alone or nothing of its kind stands on it. */
    public static boolean shouldTipBeTrue(boolean underwater, boolean single, LevelReader level, BlockPos pos) {
        // A pickle stacked above turns the tip off for BOTTOM and MIDDLE blocks. The test here is
        // instanceof, which also accepts subclasses, while shaped() uses is(this), which matches
        // only this exact block.
        return underwater && (single || !(level.getBlockState(pos.above()).getBlock() instanceof BigSeaPickleBlock));
    }

    private BlockState shaped(BlockState state, LevelAccessor level, BlockPos pos) {
        boolean below = level.getBlockState(pos.below()).is(this), above = level.getBlockState(pos.above()).is(this);
        // Example: a pickle below and none above gives TOP, a pickle above only gives BOTTOM,
        // pickles on both sides give MIDDLE, and neither gives SINGLE.
        BigSeaPickleType type = below ? (above ? BigSeaPickleType.MIDDLE : BigSeaPickleType.TOP) : (above ? BigSeaPickleType.BOTTOM : BigSeaPickleType.SINGLE);
        // WATERLOGGED is read from the incoming state, so a dry column is unlit throughout. A wet
        // TOP has no pickle above it, so it is lit.
        return state.setValue(TYPE, type).setValue(TIP, shouldTipBeTrue(state.getValue(WATERLOGGED), type == BigSeaPickleType.SINGLE, level, pos));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return shaped(super.getStateForPlacement(context), context.getLevel(), context.getClickedPos());
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only the blocks above and below can change TYPE or TIP, so updates from side neighbours
        // return the state unchanged.
        return direction.getAxis() == Direction.Axis.Y ? shaped(state, level, pos) : state;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TYPE, TIP);
        // The super call adds WaterloggableBlock's properties, which include the WATERLOGGED value
        // that shaped() reads.
        super.createBlockStateDefinition(builder);
    }
}
