// Stand-in for Minecraft's BrushableBlock: suspicious sand or gravel, turning into its plain block
// once brushed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BrushableBlock extends Block implements EntityBlock {
    private final Block turnsInto;

    public BrushableBlock(Block turnsInto, Properties properties) {
        super(properties);
        this.turnsInto = turnsInto;
    }

    public Block getTurnsInto() { return turnsInto; }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BrushableBlockEntity(pos, state); }
}
