package com.zenrivo.spawn.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A clutch of one to four iguana eggs, as an iguana lays it; laid on a block of its tag, the clutch
 * is buried (UNDERGROUND).
 */
public class IguanaEggBlock extends Block {
    public static final IntegerProperty EGGS = IntegerProperty.create("eggs", 1, 4);
    public static final BooleanProperty UNDERGROUND = BooleanProperty.create("underground");
    private static final VoxelShape SHAPE = Block.box(3, 0, 3, 13, 7, 13);
    private final TagKey<Block> blockTag;

    public IguanaEggBlock(TagKey<Block> blockTag, Properties properties) {
        super(properties);
        this.blockTag = blockTag;
        registerDefaultState(defaultBlockState().setValue(EGGS, 1).setValue(UNDERGROUND, false));
    }

    /** The blocks this egg is buried in when laid on them. */
    public TagKey<Block> getBlockTag() {
        return blockTag;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(EGGS, UNDERGROUND);
    }
}
