/*
 * A sapling that grows in stages before becoming a tree. Random ticks and bone meal both call
 * advanceTree, which raises AGE one step at a time until it reaches 2 and then hands the position
 * to DateTreeGrower. Besides the ground its parent allows, it can also stand on blocks in one
 * extra tag.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.server.level.grower.DateTreeGrower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DateSaplingBlock extends BushBlock implements BonemealableBlock {

    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;
    /**
     * The box spans 2 to 14 pixels across and 0 to 12 pixels high, a 12-wide footprint centred in
     * the block.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);

    public DateSaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // AGE starts at 0; this only works because m_7926_ registers the property.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected boolean m_6266_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return super.m_6266_(blockState, blockGetter, blockPos) || blockState.m_204336_(BlockTags.f_13029_);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return SHAPE;
    }

    @Override
    public void m_213898_(BlockState blockState, ServerLevel serverLevel, BlockPos blockPos, RandomSource randomSource) {
        // The tick does nothing unless the blocks within one of this position are loaded.
        if (!serverLevel.isAreaLoaded(blockPos, 1)) return;
        // Needs light of 9 or more at the block above, and then passes on average one tick in
        // seven.
        if (serverLevel.m_46803_(blockPos.m_7494_()) >= 9 && randomSource.m_188503_(7) == 0) {
            this.advanceTree(serverLevel, blockPos, blockState, randomSource);
        }
    }

    public void advanceTree(ServerLevel level, BlockPos blockPos, BlockState blockState, RandomSource randomSource) {
        // Example: a fresh sapling goes from age 0 to 1, then to 2, and the third call grows the
        // tree.
        if (blockState.m_61143_(AGE) < 2) {
            level.m_7731_(blockPos, blockState.m_61124_(AGE, blockState.m_61143_(AGE) + 1), 4);
        } else {
            // A new grower is built on every call and given the level's chunk generator; its
            // boolean result is not used here.
            new DateTreeGrower().m_213817_(level, level.m_7726_().m_8481_(), blockPos, blockState, randomSource);
        }
    }

    /**
     * Bone meal is always accepted and always succeeds, so each use advances exactly one stage,
     * even at age 2, where it triggers the grower.
     */
    @Override
    public boolean m_7370_(LevelReader levelReader, BlockPos blockPos, BlockState blockState, boolean bl) {
        return true;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        this.advanceTree(serverLevel, blockPos, blockState, randomSource);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
