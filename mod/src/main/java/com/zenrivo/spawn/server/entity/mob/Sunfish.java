package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * An ocean sunfish. A baby fits in a bucket, which keeps its data; a grown one is too big for it.
 */
public class Sunfish extends LivingEntity implements Bucketable {
    private boolean baby;

    public Sunfish(EntityType<? extends Sunfish> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    @Override
    public ItemStack getBucketItemStack() {
        return baby ? new ItemStack(SpawnItems.BABY_SUNFISH_BUCKET.get()) : ItemStack.EMPTY;
    }

    @Override
    public void saveToBucketTag(ItemStack bucket) {
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, bucket, tag -> saveWithoutId(tag));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        baby = tag.getBoolean("IsBaby");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putBoolean("IsBaby", baby);
    }
}
