package com.zenrivo.spawn.server.item;

import com.zenrivo.teallib.api.common.entity.catchable.Catchable;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * A bucket holding a caught mob of one of the mod's types (read through entityTypeSupplier, since
 * items are made before entity types). Emptied on a block face, it pours its fluid and lets out the
 * mob it holds, with the data it was caught with (a catchable mob takes it back as caught, with its
 * release sound).
 */
public class SpawnCatchableMobBucketItem extends Item {
    public final Supplier<? extends EntityType<?>> entityTypeSupplier;
    private final FlowingFluid fluid;

    public SpawnCatchableMobBucketItem(Supplier<? extends EntityType<?>> entityTypeSupplier, FlowingFluid fluid, Properties properties) {
        super(properties);
        this.entityTypeSupplier = entityTypeSupplier;
        this.fluid = fluid;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!level.getBlockState(pos).canBeReplaced()) return InteractionResult.FAIL;
        if (!level.isClientSide()) {
            level.setBlock(pos, fluid.getSource(false).createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE);
            Entity mob = entityTypeSupplier.get().create(level);
            CustomData data = context.getItemInHand().get(DataComponents.BUCKET_ENTITY_DATA);
            if (data != null && mob instanceof Catchable catchable) catchable.loadDataFromTag((Mob) mob, data.copyTag());
            else if (data != null) mob.load(data.copyTag());
            mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
            level.addFreshEntity(mob);
            if (mob instanceof Catchable catchable) level.playSound(null, pos, catchable.getReleaseSound(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            Player player = context.getPlayer();
            if (player != null && !player.getAbilities().instabuild) player.setItemInHand(context.getHand(), new ItemStack(Items.BUCKET));
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
