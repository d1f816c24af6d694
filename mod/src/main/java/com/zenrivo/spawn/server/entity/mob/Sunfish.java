/*
 * Defines a sunfish whose baby flag decides whether it can be bucketed: only a baby yields a baby
 * sunfish bucket, and saving to it copies the fish's whole save data, the "IsBaby" flag included,
 * into the bucket's entity data.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.registry.SpawnItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * An ocean sunfish. A baby fits in a bucket, which keeps its data; a grown one is too big for it.
 */
public class Sunfish extends Mob implements Bucketable {
    /**
     * Plain fields, not synced entity data; baby is saved under "IsBaby", while fromBucket is held
     * only in memory here.
     */
    private boolean baby;
    private boolean fromBucket;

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
        // saveWithoutId writes the full save data, so the same tag later feeds loadFromBucketTag.
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, bucket, tag -> saveWithoutId(tag));
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        // Reads through readAdditionalSaveData only, so "IsBaby" is restored but base entity
        // fields that saveWithoutId also wrote, such as position, are not.
        readAdditionalSaveData(tag);
    }

    @Override
    public boolean fromBucket() {
        return fromBucket;
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    @Override
    public SoundEvent getPickupSound() {
        return SoundEvents.BUCKET_FILL_FISH;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        baby = tag.getBoolean("IsBaby");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("IsBaby", baby);
    }
}
