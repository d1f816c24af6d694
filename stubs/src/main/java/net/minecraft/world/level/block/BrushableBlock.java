// Stand-in for Minecraft's BrushableBlock: suspicious sand or gravel, dusted off stroke by stroke
// (DUSTED) and turning into its plain block once brushed, with the sound of its brushing.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BrushableBlock extends Block implements EntityBlock {
    private final Block turnsInto;
    private final SoundEvent brushSound;

    public BrushableBlock(Block turnsInto, SoundEvent brushSound, Properties properties) {
        super(properties);
        this.turnsInto = turnsInto;
        this.brushSound = brushSound;
    }

    public Block getTurnsInto() { return turnsInto; }
    public SoundEvent getBrushSound() { return brushSound; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.DUSTED); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BrushableBlockEntity(pos, state); }
}
