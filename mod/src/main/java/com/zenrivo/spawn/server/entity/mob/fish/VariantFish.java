/*
 * Base for fish whose variant id is kept as a string in synced entity data, starting at
 * getDefaultVariant. Spawns other than from a bucket ask the entity variant manager for a
 * naturally occurring variant. The variant is written under "Variant" both in the entity save and
 * in the bucket's entity data, and both reads go through loadOrAssignVariant. Subclasses supply
 * their bucket item and may override the default variant.
 */
package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;
import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A fish in one of its kind's variants from the entity variant data, the "common" one until it is
 * given another: a natural one when it spawns, kept in its save and its bucket, and synced for the
 * renderers.
 */
public abstract class VariantFish extends AbstractFish implements JsonVariantHolder {
    /**
     * Stored as the id's string form; getVariant parses it on each call and setVariant writes
     * toString, so namespace and path survive the round trip.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(VariantFish.class, EntityDataSerializers.STRING);

    public VariantFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Runs while the entity is being constructed, so a subclass's getDefaultVariant must
        // return a constant rather than read its own fields, which are not yet set.
        builder.define(DATA_VARIANT, getDefaultVariant().toString());
    }

    @Override public ResourceLocation getVariant() { return ResourceLocation.parse(entityData.get(DATA_VARIANT)); }
    @Override public void setVariant(ResourceLocation variant) { entityData.set(DATA_VARIANT, variant.toString()); }
    @Override public ResourceLocation getDefaultVariant() { return ResourceLocation.fromNamespaceAndPath("spawn", "common"); }
    @Override protected SoundEvent getFlopSound() { return SpawnSoundEvents.FISH_FLOP.get(); }

    /** A fish let out of a bucket keeps the variant its bucket holds. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData) {
        if (spawnType != MobSpawnType.BUCKET) EntityVariantManager.getNaturallyOccurringVariant(this);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnData);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Variant", getVariant().toString());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        loadOrAssignVariant(this, tag, "Variant");
    }

    @Override
    public void saveToBucketTag(ItemStack stack) {
        // The parent's bucket data is written first and the variant key added after, under the
        // same key loadFromBucketTag reads.
        super.saveToBucketTag(stack);
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, stack, tag -> tag.putString("Variant", getVariant().toString()));
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        // Runs the parent's bucket load first, then sets the variant from the same tag.
        super.loadFromBucketTag(tag);
        loadOrAssignVariant(this, tag, "Variant");
    }
}
