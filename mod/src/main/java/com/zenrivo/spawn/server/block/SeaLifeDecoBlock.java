/*
 * A small floor creature whose block is kept alive by its support and whose look comes from a
 * block entity. canSurvive checks the neighbour opposite getFacing, and updateShape turns the
 * block into air once that support is gone. A client-only ticker hands each tick to the block
 * entity's own static tick method. Subclasses change where the creature clings by overriding
 * getFacing, which the survival test reads.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.server.block.entity.SeaBunnyBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaLifeDecoBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A small sea creature on the floor (the sea bunny) with a block entity that shows its variant and,
 * on the client, drifts it about while it is underwater.
 */
public class SeaLifeDecoBlock extends WaterloggableBlock implements EntityBlock {
    /**
     * A 10×4×10 pad centred on the floor, in sixteenths of a block.
     */
    private static final VoxelShape SHAPE = Block.box(3, 0, 3, 13, 4, 13);
    /**
     * Supplies the block entity type, which is looked up each time a block entity is created
     * rather than when the block is built.
     */
    private final Supplier<? extends BlockEntityType<? extends SeaLifeDecoBlockEntity>> type;

    public SeaLifeDecoBlock(Properties properties, Supplier<? extends BlockEntityType<? extends SeaLifeDecoBlockEntity>> type) {
        super(properties);
        this.type = type;
    }

    /** The face this creature clings to, opposite the block that holds it. */
    protected Direction getFacing(BlockState state) {
        // Always up here, so the support is the block below.
        return Direction.UP;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // For UP the support is the block below, and its top face must be sturdy.
        BlockPos support = pos.relative(getFacing(state).getOpposite());
        return level.getBlockState(support).isFaceSturdy(level, support, getFacing(state));
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // This is rechecked on every neighbour change, and a lost support turns the creature into
        // air.
        if (!state.canSurvive(level, pos)) return Blocks.AIR.defaultBlockState();
        // Keeps the held water spreading into neighbours as a plain water block would.
        if (state.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        return state;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return type.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker only animates, so the server gets none.
        if (!level.isClientSide()) return null;
        return (l, pos, s, blockEntity) -> {
            // A SeaBunnyBlockEntity is tested first and gets its own tick. Any other
            // SeaLifeDecoBlockEntity gets the general tick, and other block entities are left
            // untouched.
            if (blockEntity instanceof SeaBunnyBlockEntity bunny) SeaBunnyBlockEntity.tick(bunny);
            else if (blockEntity instanceof SeaLifeDecoBlockEntity deco) SeaLifeDecoBlockEntity.tick(deco);
        };
    }
}
