package com.zenrivo.spawn.server.entity.mob;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A stickbug. It may hold an item and pass for it (synced, so clients show the item); it dances
 * from the SetDancingPacket that starts its dance on the side that receives it until one stops it.
 */
public class Stickbug extends Mob {
    private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.defineId(Stickbug.class, EntityDataSerializers.ITEM_STACK);
    /** Runs the dance (StickbugAnimations.DANCE) while the stickbug dances. */
    public final AnimationState danceAnimationState = new AnimationState();

    public Stickbug(EntityType<? extends Stickbug> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ITEM, ItemStack.EMPTY);
    }

    public ItemStack getItem() {
        return entityData.get(ITEM);
    }

    public void setItem(ItemStack stack) {
        entityData.set(ITEM, stack);
    }

    public void setDancing(boolean dancing) {
        if (dancing) danceAnimationState.start(tickCount);
        else danceAnimationState.stop();
    }
}
