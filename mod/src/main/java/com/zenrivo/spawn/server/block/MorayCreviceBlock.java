/*
 * A reef block facing one horizontal direction. It tracks two facts about the world in its state
 * and leaves the hunting to its block entity. SUBMERGED follows whether the block in front holds
 * water, set at placement and by updateShape. POWERED follows any redstone signal, set at
 * placement and by neighborChanged. STATE holds the capture cycle, which this class only resets to
 * READY when a player empties the crevice. The block entity holds the catch, and both client and
 * server tick it through separate static methods.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.server.block.entity.MorayCreviceBlockEntity;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A crevice in the reef where a moray eel lurks, opening onto FACING. While the water in front
 * keeps it SUBMERGED its block entity peeks and pounces on bucketable mobs; a redstone signal
 * (POWERED) stops the hunt. A caught mob waits in its bucket for a player to take it.
 */
public class MorayCreviceBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<CaptureState> STATE = EnumProperty.create("state", CaptureState.class);
    /**
     * This is its own property, not WATERLOGGED. getFluidState is not overridden, so the crevice
     * holds no water itself, and the flag describes the block in front.
     */
    public static final BooleanProperty SUBMERGED = BooleanProperty.create("submerged");
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public MorayCreviceBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(STATE, CaptureState.READY).setValue(SUBMERGED, false).setValue(POWERED, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Opens toward the player who places it: a player facing east gets a crevice facing west.
        // The water check then looks at that front block.
        Direction facing = context.getHorizontalDirection().getOpposite();
        BlockPos pos = context.getClickedPos();
        return defaultBlockState().setValue(FACING, facing)
                .setValue(SUBMERGED, context.getLevel().getFluidState(pos.relative(facing)).is(Fluids.WATER))
                .setValue(POWERED, context.getLevel().hasNeighborSignal(pos));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only the front neighbour matters. FluidState.is compares the fluid type, so only source
        // water, including a waterlogged block, counts, and flowing water leaves SUBMERGED false.
        return direction == state.getValue(FACING) ? state.setValue(SUBMERGED, neighborState.getFluidState().is(Fluids.WATER)) : state;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos);
        // Writes only when the value changes, and uses UPDATE_CLIENTS, so neighbours are not
        // notified again and no chain of updates starts.
        if (powered != state.getValue(POWERED)) level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
    }

    /** Hands the caught mob's bucket to the player and sets the crevice back to READY. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Returns PASS when nothing is caught, so the click goes on to the game's other handling.
        if (!(level.getBlockEntity(pos) instanceof MorayCreviceBlockEntity crevice) || !crevice.hasFish()) return InteractionResult.PASS;
        if (!level.isClientSide()) {
            // The bucket is taken only on the server. The client returns success without touching
            // the block entity, which lets the hand swing at once.
            ItemStack bucket = crevice.takeBucketedFish();
            // When the inventory is full, the bucket drops at the player instead of being lost.
            if (!player.addItem(bucket)) player.drop(bucket, false);
            // UPDATE_ALL lets clients and neighbours see the crevice back in READY.
            level.setBlock(pos, state.setValue(STATE, CaptureState.READY), Block.UPDATE_ALL);
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block is really replaced. Changes to STATE, SUBMERGED or POWERED keep
        // the same block and skip this step. When the block is replaced, the held bucket drops at
        // the position.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof MorayCreviceBlockEntity crevice && crevice.hasFish()) popResource(level, pos, crevice.takeBucketedFish());
        // super removes the block entity, so the catch must be taken out before this call.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MorayCreviceBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (type != SpawnBlockEntityTypes.MORAY_CREVICE.get()) return null;
        // Each side has its own tick method. The type check above limits the casts to
        // MORAY_CREVICE block entities.
        return level.isClientSide() ? (l, pos, s, blockEntity) -> MorayCreviceBlockEntity.clientTick((MorayCreviceBlockEntity) blockEntity)
                : (l, pos, s, blockEntity) -> MorayCreviceBlockEntity.serverTick((MorayCreviceBlockEntity) blockEntity);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All four properties must be added here, because the constructor's default state sets
        // each one.
        builder.add(FACING, STATE, SUBMERGED, POWERED);
    }
}
