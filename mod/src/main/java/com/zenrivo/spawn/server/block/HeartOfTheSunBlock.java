/*
 * Tracks whether lava sits directly above the block, in its ACTIVE property, and hands ticking to
 * HeartOfTheSunBlockEntity. ACTIVE is set at placement from a context and checked again in
 * onPlace, which covers blocks set directly into the world. updateShape keeps it current when the
 * block above changes. The ticker runs on both sides and passes on only the level and the block
 * entity.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.server.block.entity.HeartOfTheSunBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * The heart of a volcano. It is ACTIVE while lava stands on it, as in the lava chamber of a
 * volcanic island, and only then does its block entity run the volcano's cycle.
 */
public class HeartOfTheSunBlock extends Block implements EntityBlock {
    /**
     * Shares the ACTIVE property object from SpawnProperties instead of creating its own.
     */
    public static final BooleanProperty ACTIVE = SpawnProperties.ACTIVE;

    public HeartOfTheSunBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    private static boolean lavaAbove(LevelAccessor level, BlockPos pos) {
        // Tests the fluid tag, so flowing lava counts as well as source lava.
        return level.getFluidState(pos.above()).is(FluidTags.LAVA);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Lava already above the clicked position gives an active heart straight away.
        return defaultBlockState().setValue(ACTIVE, lavaAbove(context.getLevel(), context.getClickedPos()));
    }

    /** A heart placed without neighbour updates (by the volcanic island) checks its lava itself. */
    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Writes only when the flag is wrong, and then flips it. UPDATE_CLIENTS syncs the change
        // without notifying neighbours. The write calls onPlace again with the corrected state,
        // where the values now match and nothing more happens.
        if (state.getValue(ACTIVE) != lavaAbove(level, pos)) level.setBlock(pos, state.setValue(ACTIVE, !state.getValue(ACTIVE)), Block.UPDATE_CLIENTS);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Reads the fluid of the new upper neighbour directly. Changes on any other face leave
        // ACTIVE as it is.
        return direction == Direction.UP ? state.setValue(ACTIVE, neighborState.getFluidState().is(FluidTags.LAVA)) : state;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HeartOfTheSunBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // tick receives only the level and the block entity, so position and state have to come
        // from the block entity itself.
        return type != SpawnBlockEntityTypes.HEART_OF_THE_SUN.get() ? null : (l, pos, s, blockEntity) -> HeartOfTheSunBlockEntity.tick(l, (HeartOfTheSunBlockEntity) blockEntity);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }
}
