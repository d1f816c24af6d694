/*
 * A multiface block of splatter lying on one or more faces. PERSISTENT decides whether it survives
 * random ticks. Placed from an item it is persistent, while a state without the flag is removed on
 * its next random tick. The spreader and the codec are the hooks that MultifaceBlock requires.
 */
package com.zenrivo.spawn.server.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Splashed magma on the faces around it. Splatter thrown by an eruption or a firekeeper's slam
 * cools away; a player's is PERSISTENT.
 */
public class MagmaticSplatterBlock extends MultifaceBlock {
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
    /**
     * Built once per block instance and returned by getSpreader.
     */
    private final MultifaceSpreader spreader = new MultifaceSpreader(this);

    public MagmaticSplatterBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(PERSISTENT, false));
    }

    /** Lies on the face of the block it was used on. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The face set is opposite the clicked face. Example: clicking the top of a block gives
        // UP, so the DOWN face is set and the splatter rests on that top.
        return defaultBlockState().setValue(getFaceProperty(context.getClickedFace().getOpposite()), true).setValue(PERSISTENT, true);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Random ticks reach this block only if its Properties enable them. Removal passes false
        // for isMoving.
        if (!state.getValue(PERSISTENT)) level.removeBlock(pos, false);
    }

    @Override
    public MultifaceSpreader getSpreader() {
        return spreader;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(PERSISTENT);
    }

    @Override
    protected MapCodec<MagmaticSplatterBlock> codec() {
        // Rebuilds the block from Properties alone, and the constructor creates the spreader
        // again.
        return simpleCodec(MagmaticSplatterBlock::new);
    }
}
