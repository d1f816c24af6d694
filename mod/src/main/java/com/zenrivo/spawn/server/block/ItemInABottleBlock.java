package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A bottle washed up on a shore or sunk in the shallows, holding the loot its block entity names,
 * which a brush gets out of it.
 */
public class ItemInABottleBlock extends WaterloggableBlock implements EntityBlock {
    private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 6, 12);

    public ItemInABottleBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /** Brushing dusts the bottle off as it does a suspicious block. */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(BlockStateProperties.DUSTED);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemInABottleBlockEntity(pos, state);
    }
}
