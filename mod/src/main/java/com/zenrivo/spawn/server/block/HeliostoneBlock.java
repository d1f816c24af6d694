package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnProperties;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * The volcanic stone of the heart of the sun's islands; the walls of a lava chamber are MOLTEN.
 */
public class HeliostoneBlock extends Block {
    public static final BooleanProperty MOLTEN = SpawnProperties.MOLTEN;

    public HeliostoneBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(MOLTEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MOLTEN);
    }
}
