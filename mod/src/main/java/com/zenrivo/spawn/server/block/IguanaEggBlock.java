package com.zenrivo.spawn.server.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A clutch of 1 to 4 iguana eggs, laid on the blocks of its tag; UNDERGROUND marks a clutch laid
 * on such a block, buried in it.
 */
public class IguanaEggBlock extends Block {
    public static final IntegerProperty EGGS = IntegerProperty.create("eggs", 1, 4);
    public static final BooleanProperty UNDERGROUND = BooleanProperty.create("underground");
    private final TagKey<Block> blockTag;

    public IguanaEggBlock(TagKey<Block> blockTag, Properties properties) {
        super(properties);
        this.blockTag = blockTag;
        registerDefaultState(stateDefinition.any().setValue(EGGS, 1).setValue(UNDERGROUND, false));
    }

    public TagKey<Block> getBlockTag() {
        return blockTag;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(EGGS, UNDERGROUND);
    }
}
