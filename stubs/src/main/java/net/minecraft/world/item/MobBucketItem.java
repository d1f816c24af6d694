// Stand-in for Minecraft's MobBucketItem: a bucket of water holding a mob. Used on the block looked
// at, it pours its water on the face looked at (in place of what is replaceable there), lets the
// mob out there and leaves an empty bucket.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Unlike the game's, which is a BucketItem, this stub extends Item. Its use skips what the game's
 * bucket emptying does beyond placing: it waterlogs no block, lets no water evaporate in ultrawarm
 * dimensions, and records no statistics or game event.
 */
public class MobBucketItem extends Item {
    private final EntityType<? extends Mob> type;
    private final Fluid content;
    private final SoundEvent emptySound;

    public MobBucketItem(EntityType<? extends Mob> type, Fluid content, SoundEvent emptySound, Properties properties) {
        super(properties);
        this.type = type;
        this.content = content;
        this.emptySound = emptySound;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
        BlockState state = level.getBlockState(pos);
        boolean replaceable = state.canBeReplaced() || !state.isSolid();
        if (!state.isAir() && !replaceable) return InteractionResultHolder.fail(stack);
        if (!level.isClientSide && replaceable && !(state.getBlock() instanceof LiquidBlock)) level.destroyBlock(pos, true);
        if (!level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE) && !state.getFluidState().isSource()) return InteractionResultHolder.fail(stack);
        checkExtraContent(player, level, stack, pos);
        return InteractionResultHolder.sidedSuccess(player.getAbilities().instabuild ? stack : new ItemStack(Items.BUCKET), level.isClientSide());
    }

    /** After the water is placed: the mob comes out at the position with the data the bucket kept. */
    public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
        if (level instanceof ServerLevel server) {
            Mob mob = type.spawn(server, pos, MobSpawnType.BUCKET);
            if (mob instanceof Bucketable bucketable) {
                bucketable.m_142278_(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
                bucketable.setFromBucket(true);
            }
            level.playSound(player, pos, emptySound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }
}
