// Stand-in for Minecraft's SeaPickleBlock: one to four pickles, waterlogged or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Inherits the dirt-only support test, where Minecraft's sea pickle stands on any block whose top
 * face has a shape.
 */
public class SeaPickleBlock extends BushBlock {
    public static final IntegerProperty PICKLES = IntegerProperty.create("pickles", 1, 4);

    public SeaPickleBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(PICKLES, 1).setValue(BlockStateProperties.WATERLOGGED, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PICKLES, BlockStateProperties.WATERLOGGED);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }
}
