// Stand-in for Minecraft's BrushItem: used on a block, it is held in use while the player looks at a
// block; every tenth tick of the use it brushes that block, with the block's brushing sound, and a
// brushable block entity there takes the stroke (the brush wears when the brushing is done).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BrushItem extends Item {
    public BrushItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        if (player != null && getPlayerPOVHitResult(context.getLevel(), player, ClipContext.Fluid.NONE).getType() == HitResult.Type.BLOCK) player.startUsingItem(context.getHand());
        return InteractionResult.CONSUME;
    }

    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 200; }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        BlockHitResult hit = entity instanceof Player player ? getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE) : null;
        if (remainingUseDuration < 0 || hit == null || hit.getType() != HitResult.Type.BLOCK) {
            entity.releaseUsingItem();
            return;
        }
        if ((getUseDuration(stack, entity) - remainingUseDuration + 1) % 10 != 5) return;
        Player player = (Player) entity;
        BlockPos pos = hit.getBlockPos();
        level.playSound(player, pos, level.getBlockState(pos).getBlock() instanceof BrushableBlock brushable ? brushable.getBrushSound() : SoundEvents.BRUSH_GENERIC, SoundSource.BLOCKS);
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof BrushableBlockEntity brushable && brushable.brush(level.getGameTime(), player, hit.getDirection())) {
            stack.hurtAndBreak(1, entity, stack == player.getItemBySlot(EquipmentSlot.OFFHAND) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND);
        }
    }
}
