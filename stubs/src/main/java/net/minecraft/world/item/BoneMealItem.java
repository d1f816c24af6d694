// Stand-in for Minecraft's BoneMealItem: grows the bonemealable block it is used on. It calls the
// 1.20.1 names of the block's hooks, which run the mapped ones unless a block overrides them.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return growCrop(context.getItemInHand(), context.getLevel(), context.getClickedPos()) ? InteractionResult.sidedSuccess(context.getLevel().isClientSide()) : InteractionResult.PASS;
    }

    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock block) || !block.m_7370_(level, pos, state, level.isClientSide())) return false;
        if (level instanceof ServerLevel serverLevel) {
            if (block.m_214167_(level, level.random, pos, state)) block.m_214148_(serverLevel, level.random, pos, state);
            stack.shrink(1);
        }
        return true;
    }
}
