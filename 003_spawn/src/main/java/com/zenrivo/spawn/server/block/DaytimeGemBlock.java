/*
 * A waterloggable gem that attaches to the face it was placed against and, on random ticks,
 * converts blocks in the ground behind it. Each converting tick scans square planes stacked away
 * from the attached face and tries positions at random. Any block that matches a recipe registered
 * under processorType in the shared BlockRecipeManager is replaced, keeping shared properties and,
 * for brushable blocks, taking the recipe's loot table. The gem turns to air once its supporting
 * block stops being solid.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.data.BlockRecipeManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DaytimeGemBlock extends DirectionalBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    protected static final VoxelShape SHAPE_UP = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 2.0, 13.0);
    protected static final VoxelShape SHAPE_DOWN = Block.m_49796_(3.0, 14.0, 3.0, 13.0, 16.0, 13.0);
    protected static final VoxelShape SHAPE_NORTH = Block.m_49796_(3.0, 3.0, 14.0, 13.0, 13.0, 16.0);
    protected static final VoxelShape SHAPE_SOUTH = Block.m_49796_(3.0, 3.0, 0.0, 13.0, 13.0, 2.0);
    protected static final VoxelShape SHAPE_EAST  = Block.m_49796_(0.0, 3.0, 3.0, 2.0, 13.0, 13.0);
    protected static final VoxelShape SHAPE_WEST  = Block.m_49796_(14.0, 3.0, 3.0, 16.0, 13.0, 13.0);
    /**
     * Key for selecting recipes from the manager; only recipes registered under it apply to this
     * gem.
     */
    public ResourceLocation processorType;
    /**
     * Played at the gem's own position once per tick that converted at least one block, not once
     * per block.
     */
    public SoundEvent conversionSound;

    public DaytimeGemBlock(BlockBehaviour.Properties properties, ResourceLocation processorType, SoundEvent conversionSound) {
        super(properties);
        this.processorType = processorType;
        this.conversionSound = conversionSound;
        // Defaults to facing up and dry; placement replaces both with the clicked face and the
        // fluid present.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_52588_, Direction.UP)
                .m_61124_(WATERLOGGED, false));
    }


    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Each box is a 10-by-10 pad 2 pixels thick against the attached side; NORTH is reached
        // through the default branch.
        return switch (state.m_61143_(f_52588_)) {
            case UP    -> SHAPE_UP;
            case DOWN  -> SHAPE_DOWN;
            case SOUTH -> SHAPE_SOUTH;
            case EAST  -> SHAPE_EAST;
            case WEST  -> SHAPE_WEST;
            default    -> SHAPE_NORTH;
        };
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);
        // Goes on to convert on average one tick in three; the parent's random tick runs first
        // every time.
        if (random.m_188503_(3) != 0) return;
        Direction facing = state.m_61143_(f_52588_);
        Direction opposite = facing.m_122424_();
        Direction axis1, axis2;
        // Picks two directions spanning the plane at right angles to the facing, so u and v step
        // across each plane while depth steps away from the gem.
        if (facing.m_122434_() == Direction.Axis.Y) { axis1 = Direction.NORTH; axis2 = Direction.EAST; }
        else if (facing.m_122434_() == Direction.Axis.X) { axis1 = Direction.UP; axis2 = Direction.NORTH; }
        else { axis1 = Direction.UP; axis2 = Direction.EAST; }

        int maxDepth = 3;   // planes behind the attached face
        int baseRadius = 2;  // 2-block radius on each plane
        float decay = 0.25f; // 25% chance per block to process
        boolean transformedAny = false;

        // Depth 0 to 3 gives four planes, at distances 1 to 4 behind the gem. The radius works out
        // to 2, 2, 1 and 1, so the planes are 5x5, 5x5, 3x3 and 3x3: 68 positions, each tried with
        // chance 0.25, about 17 per tick.
        for (int depth = 0; depth <= maxDepth; depth++) {
            BlockPos planeCenter = pos.m_5484_(opposite, depth + 1);
            int radius = Math.max(1, baseRadius - (depth / 2));

            for (int u = -radius; u <= radius; u++) {
                for (int v = -radius; v <= radius; v++) {
                    // One float in [0,1) is drawn per position; a value above 0.25 skips it before
                    // any world lookup.
                    if (random.m_188501_() > decay) continue;
                    BlockPos target = planeCenter.m_5484_(axis1, u).m_5484_(axis2, v);
                    BlockState targetState = level.m_8055_(target);
                    // The recipe list is fetched again for every tried position; the first recipe
                    // whose input matches wins, and the break stops further matching.
                    for (BlockRecipeManager.BlockRecipeData recipe : Spawn.PROXY.getBlockRecipeManager().getRecipesFor(this.processorType)) {
                        if (recipe.input().matches(targetState.m_60734_())) {
                            BlockState outState = recipe.output().state();
                            // Copies each property the output state also has, so a value such as a
                            // facing survives the conversion; properties the output lacks are
                            // dropped.
                            for (Property<?> p : targetState.m_61147_()) {
                                if (outState.m_61138_(p)) outState = BlockRecipeManager.copyProperty(outState, targetState, p);
                            }
                            level.m_7731_(target, outState, 2);
                            // Read after the block is set, so this is the entity of the converted
                            // block.
                            BlockEntity newBe = level.m_7702_(target);
                            if (newBe instanceof BrushableBlockEntity brushable) {
                                ResourceLocation newLootTable = recipe.lootTable();
                                // A recipe without a loot table leaves the entity's loot as
                                // created; when one is given, a fresh random seed goes with it.
                                if (newLootTable != null) {
                                    brushable.m_277049_(newLootTable, random.m_188505_());
                                }
                            }

                            transformedAny = true;
                            break;
                        }
                    }
                }
            }
        }

        if (transformedAny) {
            level.m_247517_(null, pos, this.conversionSound, SoundSource.BLOCKS);
        }
    }


    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Support is the neighbour opposite the facing, the block the gem was placed against, and
        // it must be solid.
        BlockPos attachPos = pos.m_121945_(state.m_61143_(f_52588_).m_122424_());
        return level.m_8055_(attachPos).m_280296_();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        FluidState fluid = ctx.m_43725_().m_6425_(ctx.m_8083_());
        // Only a water source counts, because flowing water has a different fluid type and leaves
        // the gem dry.
        boolean water = fluid.m_76152_() == Fluids.f_76193_;
        return this.m_49966_()
                .m_61124_(f_52588_, ctx.m_43719_())
                .m_61124_(WATERLOGGED, water);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos nbrPos) {
        // Runs on an update from any side, not only the supporting one; once support is gone, the
        // gem becomes air.
        if (!this.m_7898_(state, level, pos)) return Blocks.f_50016_.m_49966_();
        // Schedules a water tick with water's usual delay, so water keeps flowing around a
        // waterlogged gem.
        if (state.m_61143_(WATERLOGGED)) level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, dir, neighbor, level, pos, nbrPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation and mirroring map only the facing; WATERLOGGED is unchanged.
        return state.m_61124_(f_52588_, rot.m_55954_(state.m_61143_(f_52588_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_61124_(f_52588_, mirror.m_54848_(state.m_61143_(f_52588_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52588_, WATERLOGGED);
    }
}
