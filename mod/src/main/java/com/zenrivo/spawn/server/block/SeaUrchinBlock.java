/*
 * A sea creature block that clings to whichever face it was placed against, with an optional worn
 * item kept in its block entity. FACING is set from the clicked face and drives both the inherited
 * support check and the hit box. Using an item on a bare urchin stores one of it, an empty main
 * hand takes it back, and replacing the block with another drops it.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.server.block.entity.SeaLifeDecoBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaUrchinBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A sea creature that clings to any face (the sea urchin and the sea star). A sea urchin wears the
 * item it is given as a hat, and hands it back to an empty hand.
 */
public class SeaUrchinBlock extends SeaLifeDecoBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public SeaUrchinBlock(Properties properties, Supplier<? extends BlockEntityType<? extends SeaLifeDecoBlockEntity>> type) {
        super(properties, type);
        // WATERLOGGED is already defaulted by the parent; this only adds the clinging side.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP));
    }

    @Override
    protected Direction getFacing(BlockState state) {
        return state.getValue(FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction d = state.getValue(FACING);
        // Each box edge sits toward the support. For UP this gives 2 to 14 on X and Z and 2 to 6
        // on Y, a 12×4×12 box near the bottom; for DOWN, Y runs 10 to 14 instead.
        return Block.box(d.getStepX() < 0 ? 10 : 2, d.getStepY() < 0 ? 10 : 2, d.getStepZ() < 0 ? 10 : 2, d.getStepX() > 0 ? 6 : 14, d.getStepY() > 0 ? 6 : 14, d.getStepZ() > 0 ? 6 : 14);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking the top of a block gives UP, and clicking its east side gives EAST, so the
        // clicked block is always the support.
        return super.getStateForPlacement(context).setValue(FACING, context.getClickedFace());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Passes on when the hand is empty, when the block entity is not an urchin, or when a hat
        // is already worn, so a worn hat is never replaced here.
        if (stack.isEmpty() || !(level.getBlockEntity(pos) instanceof SeaUrchinBlockEntity urchin) || !urchin.getHatItem().isEmpty()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        // Only one item of the stack becomes the hat.
        urchin.setHatItem(stack.copyWithCount(1));
        // Creative players keep their stack.
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The main hand must be empty and a hat must be present.
        if (!player.getMainHandItem().isEmpty() || !(level.getBlockEntity(pos) instanceof SeaUrchinBlockEntity urchin) || urchin.getHatItem().isEmpty()) return InteractionResult.PASS;
        player.addItem(urchin.getHatItem());
        // Empties the urchin after the hat is handed over, so the same item is not given again.
        urchin.clearContent();
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Drops the hat only when the block becomes another block; a state-only change such as
        // WATERLOGGED flipping keeps it. This runs before super, while the block entity is still
        // in place.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof SeaUrchinBlockEntity urchin) popResource(level, pos, urchin.getHatItem());
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the parent's WATERLOGGED property alongside FACING.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }
}
