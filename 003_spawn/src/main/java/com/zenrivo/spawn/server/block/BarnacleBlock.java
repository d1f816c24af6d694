/*
 * Defines a wall-mounted block that holds a count of barnacles, faces one of six directions, can
 * be waterlogged and plays a chord when powered. m_6861_ reads the signal at the block behind the
 * facing. When the signal first appears, it queues event 0 with the signal strength, and m_8133_
 * turns that event into playNote. The chord's shape depends on the barnacle count and
 * waterlogging, and its root depends on the signal. Using the same item on an existing block
 * passes through m_6864_ and then m_5573_, which adds a barnacle. m_7417_ removes the block once
 * m_7898_ finds no support.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.registry.SpawnSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BarnacleBlock extends DirectionalBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final IntegerProperty BARNACLES = SpawnProperties.BARNACLES;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * These full-width shapes are used when BARNACLES is not 1. Each is 3 units deep against the
     * side opposite the facing. For example, UP spans y 0 to 3, which sits on the support block
     * that m_7898_ checks.
     */
    protected static final VoxelShape SHAPE_UP = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0);
    protected static final VoxelShape SHAPE_DOWN = Block.m_49796_(1.0, 13.0, 1.0, 15.0, 16.0, 15.0);
    protected static final VoxelShape SHAPE_NORTH = Block.m_49796_(1.0, 1.0, 13.0, 15.0, 15.0, 16.0);
    protected static final VoxelShape SHAPE_SOUTH = Block.m_49796_(1.0, 1.0, 0.0, 15.0, 15.0, 3.0);
    protected static final VoxelShape SHAPE_EAST = Block.m_49796_(0.0, 1.0, 1.0, 3.0, 15.0, 15.0);
    protected static final VoxelShape SHAPE_WEST = Block.m_49796_(13.0, 1.0, 1.0, 16.0, 15.0, 15.0);
    /**
     * These are 8-wide versions for a lone barnacle, with the same 3-unit depth and the same side.
     */
    protected static final VoxelShape SHAPE_SINGLE_UP = Block.m_49796_(4, 0, 4, 12, 3, 12);
    protected static final VoxelShape SHAPE_SINGLE_DOWN = Block.m_49796_(4, 13, 4, 12, 16, 12);
    protected static final VoxelShape SHAPE_SINGLE_NORTH = Block.m_49796_(4, 4, 13, 12, 12, 16);
    protected static final VoxelShape SHAPE_SINGLE_SOUTH = Block.m_49796_(4, 4, 0, 12, 12, 3);
    protected static final VoxelShape SHAPE_SINGLE_EAST = Block.m_49796_(0, 4, 4, 3, 12, 12);
    protected static final VoxelShape SHAPE_SINGLE_WEST = Block.m_49796_(13, 4, 4, 16, 12, 12);

    public BarnacleBlock(Properties properties) {
        super(properties);
        // Every property set here must also be registered in m_7926_, or building this default
        // state fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52588_, Direction.UP).m_61124_(POWERED, false).m_61124_(WATERLOGGED, false).m_61124_(BARNACLES, 1));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only a count of exactly 1 selects the single shapes. NORTH is reached through default
        // because the other five directions are listed.
        if(state.m_61143_(BARNACLES) == 1) {
            return switch (state.m_61143_(f_52588_)) {
                case UP -> SHAPE_SINGLE_UP;
                case DOWN -> SHAPE_SINGLE_DOWN;
                case SOUTH -> SHAPE_SINGLE_SOUTH;
                case EAST -> SHAPE_SINGLE_EAST;
                case WEST -> SHAPE_SINGLE_WEST;
                default -> SHAPE_SINGLE_NORTH;
            };
        } else {return switch (state.m_61143_(f_52588_)) {
            case UP -> SHAPE_UP;
            case DOWN -> SHAPE_DOWN;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };}
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Nothing below runs when level.f_46443_ is true.
        if(level.f_46443_) return;
        // The signal is read at the support block, the one opposite the facing, not at pos itself.
        Direction direction = state.m_61143_(f_52588_).m_122424_();
        BlockPos relativePos = pos.m_121945_(direction);
        boolean isPowered = level.m_277086_(relativePos) > 0;
        boolean isBlockPowered = state.m_61143_(POWERED);
        // The chord plays only on a rising edge: while POWERED is already true, later neighbour
        // changes queue nothing, so a held signal plays once. Event id 0 is the one m_8133_
        // answers, and the signal strength travels as its param.
        if (isPowered && !isBlockPowered) {
            int signalStrength = level.m_277086_(relativePos);
            level.m_7696_(pos, this, 0, signalStrength);
        }
        // POWERED is written both ways. Without writing false when the signal drops, the
        // rising-edge test above would never pass again.
        if (isPowered != isBlockPowered) {
            level.m_7731_(pos, state.m_61124_(POWERED, isPowered), 2);
        }
    }

    @Override
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        // Any other id falls through to the parent handler.
        if (id == 0) {
            playNote(level, pos, state, param);
            return true;
        }
        return super.m_8133_(state, level, pos, id, param);
    }

    /**
     * Each chord tone plays the same sound at its own pitch and emits one note particle. A single
     * puff follows after all tones.
     */
    private void playNote(Level level, BlockPos pos, BlockState state, int signalStrength) {
        int barnacleCount = state.m_61143_(BARNACLES);
        boolean waterlogged = state.m_61143_(WATERLOGGED);

        int[] intervals;

        // Intervals are semitone offsets above the root. Any count other than 1, 2 or 3 takes the
        // last branch.
        if (barnacleCount == 1) {
            // Lone barnacle: root only
            intervals = new int[]{0};
        } else if (barnacleCount == 2) {
            // 2 barnacles: minor third, major third when waterlogged
            intervals = waterlogged ? new int[]{0, 4} : new int[]{0, 3};
        } else if (barnacleCount == 3) {
            // 3 barnacles: minor triad, major triad when waterlogged
            intervals = waterlogged ? new int[]{0, 4, 7} : new int[]{0, 3, 7};
        } else {
            // 4 barnacles: minor sixth chord, dominant seventh when waterlogged
            intervals = waterlogged ? new int[]{0, 4, 7, 10} : new int[]{0, 3, 7, 9};
        }

        Direction direction = state.m_61143_(f_52588_);

        for (int i : intervals) {
            // The root is the signal minus 1, so signal 1 gives note 0, and signal 15 with the top
            // interval of 10 gives note 24. For example, three dry barnacles at signal 5 give
            // notes 4, 7 and 11.
            int note =  signalStrength - 1 + i;
            float pitchMultiplier = BarnacleBlock.semitone(note);

            level.m_5594_(null, pos, SpawnSoundEvents.BARNACLE_NOTE.get(), SoundSource.BLOCKS, 1, pitchMultiplier);
            // This places the particle a quarter block back from the centre, toward the support,
            // plus random jitter scaled by 0.2 on each axis.
            double x = pos.m_123341_() + 0.5D - (double) direction.m_122429_() * 0.25D + level.m_213780_().m_188583_() * 0.2D;
            double y = pos.m_123342_() + 0.5D - (double) direction.m_122430_() * 0.25D + level.m_213780_().m_188583_() * 0.2D;
            double z = pos.m_123343_() + 0.5D - (double) direction.m_122431_() * 0.25D + level.m_213780_().m_188583_() * 0.2D;
            // Dividing by 24 maps notes 0 to 24 onto 0 to 1 for the first speed argument.
            level.m_7106_(ParticleTypes.f_123758_, x, y, z, note / 24D, 0, 0);
        }

        // The puff starts half a block back, on the side facing the support. Its velocity is the
        // facing step times 0.15, so it moves away from the support.
        double x = pos.m_123341_() + 0.5D - (double) direction.m_122429_() * 0.5D;
        double y = pos.m_123342_() + 0.5D - (double) direction.m_122430_() * 0.5D;
        double z = pos.m_123343_() + 0.5D - (double) direction.m_122431_() * 0.5D;
        level.m_7106_(SpawnParticles.BARNACLE_PUFF.get(), x, y, z, direction.m_122429_() * 0.15D, direction.m_122430_() * 0.15D, direction.m_122431_() * 0.15D);
    }

    /**
     * Pitch doubles every 12 notes, with note 12 at 1.0. Note 0 gives 0.5, note 24 gives 2.0, and
     * note 4 gives 2^(-8/12), about 0.63.
     */
    private static float semitone(int note) {
        return (float) Math.pow(2.0, (note - 12) / 12.0);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Support is the neighbour on the side opposite the facing. BarnacleClusterBlock's
        // spawning relies on this same check through m_60710_.
        BlockState blockstate = level.m_8055_(pos.m_121945_(state.m_61143_(f_52588_).m_122424_()));
        return blockstate.m_280296_();
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        // && binds tighter than ||, so the three-part test (not m_7078_, holding this block's
        // item, count below 4) is one branch and the parent's answer is the other. When this
        // returns true, m_5573_ finds this block at the position and adds a barnacle.
        return !useContext.m_7078_() && useContext.m_43722_().m_150930_(this.m_5456_()) && state.m_61143_(BARNACLES) < 4 || super.m_6864_(state, useContext);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_());
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        if (blockstate.m_60713_(this)) {
            // Stacking keeps the existing facing, POWERED and WATERLOGGED values and only raises
            // the count, capped at 4.
            return blockstate.m_61124_(BARNACLES, Math.min(4, blockstate.m_61143_(BARNACLES) + 1));
        } else {
            boolean water = fluidstate.m_76152_() == Fluids.f_76193_;
            // A new block takes its facing from m_43719_ and is waterlogged only when the fluid's
            // type is exactly Fluids.f_76193_.
            return this.m_49966_().m_61124_(f_52588_, context.m_43719_()).m_61124_(WATERLOGGED, water);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState facingState, LevelAccessor level, BlockPos currentPos, BlockPos facingPos) {
        // Support is rechecked on every neighbour update, so losing it replaces this block with
        // the default state of Blocks.f_50016_.
        if (!this.m_7898_(state, level, currentPos)) {
            return Blocks.f_50016_.m_49966_();
        } else {
            if (state.m_61143_(WATERLOGGED)) {
                // This schedules the held fluid at this position, using the delay given by its
                // m_6718_.
                level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
            }
            return super.m_7417_(state, direction, facingState, level, currentPos, facingPos);
        }
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // WATERLOGGED alone decides the reported fluid. It is set by m_5573_ here and by spawning
        // in BarnacleClusterBlock.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation and mirroring change only the facing. The count, POWERED and WATERLOGGED are
        // kept.
        return state.m_61124_(f_52588_, rotation.m_55954_(state.m_61143_(f_52588_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(f_52588_, mirror.m_54848_(state.m_61143_(f_52588_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, POWERED, BARNACLES, WATERLOGGED);
    }
}
