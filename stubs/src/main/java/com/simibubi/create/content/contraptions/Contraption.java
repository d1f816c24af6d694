// Stand-in for Create's Contraption: the blocks a contraption entity carries, by their place from its anchor.
package com.simibubi.create.content.contraptions;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Contraption {
    private final Map<BlockPos, BlockState> blocks;

    public Contraption(Map<BlockPos, BlockState> blocks) {
        this.blocks = blocks;
    }

    public Map<BlockPos, BlockState> getBlocks() { return blocks; }
}
