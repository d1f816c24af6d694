/*
 * A bush-type plant block that can also hold a water source. Placement reads the fluid at the
 * target to set WATERLOGGED, and the fluid query reports water from that flag. The support test
 * only asks for a sturdy top face below, so survival depends on the floor block's shape and not on
 * its type.
 */
package com.zenrivo.spawn.server.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Red algae, growing on any solid floor, in water or out of it.
 */
public class RedAlgaePlantBlock extends BushBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public RedAlgaePlantBlock(Properties properties) {
        super(properties);
        // Starts dry; placing it into water sets the flag instead.
        registerDefaultState(defaultBlockState().setValue(WATERLOGGED, false));
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Any block with a sturdy top face can carry it, replacing the narrower set of soils the
        // bush base accepts by default.
        return state.isFaceSturdy(level, pos, net.minecraft.core.Direction.UP);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Fluids.WATER is the source fluid, so placing into flowing water leaves the plant dry.
        return defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).is(Fluids.WATER));
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // While waterlogged it reports a still water source, so the world treats its cell as
        // water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED);
    }

    @Override
    protected MapCodec<RedAlgaePlantBlock> codec() {
        return simpleCodec(RedAlgaePlantBlock::new);
    }
}
