/*
 * A block that turns into plain heliostone on a random tick unless its PERSISTENT flag is set. Any
 * state made through getStateForPlacement has the flag set. The default state, which other code
 * may place directly, keeps it false and so cools.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Heliostone still hot from an eruption or a firekeeper. Unless placed by a player (PERSISTENT),
 * it cools into plain heliostone.
 */
public class UnstableHeliostoneBlock extends Block {
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;

    public UnstableHeliostoneBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(PERSISTENT, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placement through an item always marks it persistent, whatever the context.
        return defaultBlockState().setValue(PERSISTENT, true);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Persistent blocks never change. Others are swapped for the default heliostone state, and
        // neighbours are notified.
        if (!state.getValue(PERSISTENT)) level.setBlockAndUpdate(pos, SpawnBlocks.HELIOSTONE.get().defaultBlockState());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PERSISTENT);
    }
}
