/*
 * A horizontally facing block that acts as a redstone source, with a strength that follows its
 * POWERED property. The block entity, ticked on both client and server, is what changes POWERED.
 * The block itself only reports 15 or 0 and leaves all timing to HamsterWheelBlockEntity.tick.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.server.block.entity.HamsterWheelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A wheel for a hamster to run in; it gives a full redstone signal while POWERED, which its block
 * entity sets for the length of a run.
 */
public class HamsterWheelBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public HamsterWheelBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(POWERED, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The wheel faces the player who places it: a player looking north places a wheel facing
        // south. POWERED keeps its default of false.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        // Always reports itself as a source, so adjacent redstone wire connects to it even while
        // it gives no power.
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored, so every side gets the same strength. getDirectSignal is not
        // overridden, so the wheel gives weak power only and does not strongly power the block it
        // touches.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HamsterWheelBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // There is no isClientSide check, so tick runs on both client and server. The type check
        // limits the cast to HAMSTER_WHEEL block entities.
        return type != SpawnBlockEntityTypes.HAMSTER_WHEEL.get() ? null : (l, pos, s, blockEntity) -> HamsterWheelBlockEntity.tick(l, pos, s, (HamsterWheelBlockEntity) blockEntity);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and POWERED must both be added here, because the constructor's default state sets
        // both.
        builder.add(FACING, POWERED);
    }
}
