/*
 * A two-block plant that can stand in water. The lower half takes WATERLOGGED from the fluid where
 * it is placed. setPlacedBy then writes the upper half, with its own flag read from the block
 * above. getFluidState reports a water source for any waterlogged half. On the client, upper
 * halves sometimes spawn the particle supplied at construction.
 */
package com.zenrivo.spawn.server.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Two-block reeds that grow out of shallow water, one kind for each season; dragonflies of their
 * season flit about the top.
 */
public class DragonflyReedsBlock extends DoublePlantBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Held as a supplier, and get() is called only when a particle is spawned. The particle type
     * therefore need not exist when the block is built.
     */
    private final Supplier<? extends ParticleOptions> dragonfly;

    public DragonflyReedsBlock(Properties properties, Supplier<? extends ParticleOptions> dragonfly) {
        super(properties);
        this.dragonfly = dragonfly;
        registerDefaultState(defaultBlockState().setValue(WATERLOGGED, false));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // super returns null when the plant cannot be placed, and that null is passed through so
        // the placement is refused instead of being given a waterlogged value.
        return state == null ? null : state.setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).is(Fluids.WATER));
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.LivingEntity placer, net.minecraft.world.item.ItemStack stack) {
        // The upper half gets HALF set to UPPER and WATERLOGGED read from the water at its own
        // spot. Example: a reed in water one block deep is wet below and dry above.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER).setValue(WATERLOGGED, level.getFluidState(pos.above()).is(Fluids.WATER)), Block.UPDATE_ALL);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Each half answers from its own flag, so a dry upper half keeps the parent class's fluid
        // state.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Fires on about 1 in 20 client animation ticks, and only on the upper half. X and Z fall
        // anywhere in the block, and Y runs from 0.5 to 1.5 above the block's base, so dragonflies
        // can appear above the reeds.
        if (state.getValue(HALF) == DoubleBlockHalf.UPPER && random.nextInt(20) == 0) {
            level.addParticle(dragonfly.get(), pos.getX() + random.nextDouble(), pos.getY() + 0.5 + random.nextDouble(), pos.getZ() + random.nextDouble(), 0, 0, 0);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds HALF first. The constructor's default state needs both HALF and WATERLOGGED
        // to be present.
        super.createBlockStateDefinition(builder);
        builder.add(WATERLOGGED);
    }
}
