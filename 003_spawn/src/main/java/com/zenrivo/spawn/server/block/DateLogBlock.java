/*
 * A log block that an axe can strip. Using it with an axe in hand swaps it for a preset stripped
 * state, plays a sound, emits a game event and wears the axe by one. Any other use falls through
 * to the parent block's behaviour.
 */
package com.zenrivo.spawn.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class DateLogBlock extends HugeMushroomBlock {
    /**
     * Set once in the constructor and placed exactly as stored, so none of the current block's
     * properties carry over to the stripped block.
     */
    public BlockState strippedBlockState;

    public DateLogBlock(BlockState strippedBlockState, BlockBehaviour.Properties properties) {
        super(properties);
        this.strippedBlockState = strippedBlockState;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Only the item's class is tested, so an item counts as an axe only if it is an AxeItem or
        // a subclass of it; the test runs on both client and server.
        if(player.m_21120_(interactionHand).m_41720_() instanceof AxeItem) {
            level.m_7731_(blockPos, this.strippedBlockState, 11);
            level.m_5594_(player, blockPos, SoundEvents.f_11688_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223719_(player, this.strippedBlockState));
            // Costs one durability point; the callback passes along the hand that held the tool if
            // it breaks.
            player.m_21120_(interactionHand).m_41622_(1, player, user -> user.m_21190_(interactionHand));
            // The result depends on the level's client flag, so each side reports the use as
            // handled.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6227_(blockState, level, blockPos, player, interactionHand, blockHitResult);
    }
}
