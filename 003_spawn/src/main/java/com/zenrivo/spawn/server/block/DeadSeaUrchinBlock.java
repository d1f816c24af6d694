/*
 * A dead sea urchin that sits against any face of a solid block, optionally waterlogged. Placement
 * takes the clicked face as FACING and water from the position. The collision box follows FACING.
 * Any neighbour update re-checks the supporting block and turns the urchin into air once that
 * block is no longer solid. It defines no random-tick behaviour of its own.
 */
package com.zenrivo.spawn.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DeadSeaUrchinBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Each shape is a 12-by-12 pad 6 pixels deep against the attached side; for example, UP spans
     * y 0 to 6 and rests on the block below.
     */
    protected static final VoxelShape SHAPE_UP = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 6.0, 14.0);
    protected static final VoxelShape SHAPE_DOWN = Block.m_49796_(2.0, 10.0, 2.0, 14.0, 16.0, 14.0);
    protected static final VoxelShape SHAPE_NORTH = Block.m_49796_(2.0, 2.0, 10.0, 14.0, 14.0, 16.0);
    protected static final VoxelShape SHAPE_SOUTH = Block.m_49796_(2.0, 2.0, 0.0, 14.0, 14.0, 6.0);
    protected static final VoxelShape SHAPE_EAST = Block.m_49796_(0.0, 2.0, 2.0, 6.0, 14.0, 14.0);
    protected static final VoxelShape SHAPE_WEST = Block.m_49796_(10.0, 2.0, 2.0, 16.0, 14.0, 14.0);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * FACING names the direction the urchin points, away from its support.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public DeadSeaUrchinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults to facing up and dry; m_5573_ overrides both at placement.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // All six directions are listed, so the switch needs no default branch.
        return switch (state.m_61143_(FACING)) {
            case UP -> SHAPE_UP;
            case DOWN -> SHAPE_DOWN;
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
        };
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Support is the neighbour opposite FACING; for FACING UP that is the block below.
        BlockPos attachPos = pos.m_121945_(state.m_61143_(FACING).m_122424_());
        return level.m_8055_(attachPos).m_280296_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        FluidState fluid = ctx.m_43725_().m_6425_(ctx.m_8083_());
        // True only for a water source, since flowing water has a different fluid type.
        boolean water = fluid.m_76152_() == Fluids.f_76193_;
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_43719_())
                .m_61124_(WATERLOGGED, water);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos nbrPos) {
        // Checked on every neighbour update, whichever side changed; returning air removes the
        // urchin when support is lost.
        if (!this.m_7898_(state, level, pos)) return Blocks.f_50016_.m_49966_();
        // Keeps water flowing by scheduling a water tick with its usual delay.
        if (state.m_61143_(WATERLOGGED)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, dir, neighbor, level, pos, nbrPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report a still water source; otherwise the parent's fluid state is
        // returned.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Both transforms map only FACING, so a waterlogged urchin stays waterlogged after
        // rotating or mirroring.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here for the constructor's defaults and for placement
        // to set them.
        builder.m_61104_(FACING, WATERLOGGED);
    }

}
