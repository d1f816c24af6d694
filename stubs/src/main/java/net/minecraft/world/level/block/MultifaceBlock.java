// Stand-in for Minecraft's MultifaceBlock: a thin layer on any of the faces around it, one flag a
// face; a face goes when its support does, and the block when no face is left.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class MultifaceBlock extends Block {
    private static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = new EnumMap<>(Map.of(
            Direction.NORTH, BlockStateProperties.NORTH, Direction.EAST, BlockStateProperties.EAST, Direction.SOUTH, BlockStateProperties.SOUTH,
            Direction.WEST, BlockStateProperties.WEST, Direction.UP, BlockStateProperties.UP, Direction.DOWN, BlockStateProperties.DOWN));

    protected MultifaceBlock(Properties properties) {
        super(properties);
        BlockState state = defaultBlockState();
        for (BooleanProperty face : PROPERTY_BY_DIRECTION.values()) state = state.setValue(face, false);
        registerDefaultState(state);
    }

    public static BooleanProperty getFaceProperty(Direction direction) { return PROPERTY_BY_DIRECTION.get(direction); }

    public abstract MultifaceSpreader getSpreader();

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends MultifaceBlock> codec();

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        for (BooleanProperty face : PROPERTY_BY_DIRECTION.values()) builder.add(face);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape = Shapes.empty();
        for (Direction d : Direction.values()) {
            if (!state.getValue(getFaceProperty(d))) continue;
            double x = d.getStepX(), y = d.getStepY(), z = d.getStepZ();
            shape = Shapes.join(shape, Shapes.box(x > 0 ? 0.9375 : 0, y > 0 ? 0.9375 : 0, z > 0 ? 0.9375 : 0, x < 0 ? 0.0625 : 1, y < 0 ? 0.0625 : 1, z < 0 ? 0.0625 : 1), BooleanOp.OR);
        }
        return shape;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        boolean any = false;
        for (Direction d : Direction.values()) {
            if (!state.getValue(getFaceProperty(d))) continue;
            // A face holds only against a sturdy neighbour face here, where Minecraft also accepts
            // a neighbour whose collision shape covers that face.
            if (!level.getBlockState(pos.relative(d)).isFaceSturdy(level, pos.relative(d), d.getOpposite())) return false;
            any = true;
        }
        return any;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(getFaceProperty(direction)) && !neighborState.isFaceSturdy(level, neighborPos, direction.getOpposite())) state = state.setValue(getFaceProperty(direction), false);
        for (Direction d : Direction.values()) if (state.getValue(getFaceProperty(d))) return state;
        return Blocks.AIR.defaultBlockState();
    }
}
