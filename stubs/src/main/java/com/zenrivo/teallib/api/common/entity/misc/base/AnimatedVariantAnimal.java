// Stand-in for the helper library's AnimatedVariantAnimal: an animal with a data-driven variant and
// named animations, run on the server and sent to the client each time they change.
package com.zenrivo.teallib.api.common.entity.misc.base;

import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;
import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationController;
import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationHolder;
import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AnimatedVariantAnimal extends Animal implements JsonVariantHolder, EntityAnimationHolder {
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.defineId(AnimatedVariantAnimal.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<CompoundTag> ANIMATION_SYNC = SynchedEntityData.defineId(AnimatedVariantAnimal.class, EntityDataSerializers.COMPOUND_TAG);
    protected final EntityAnimationController animations = new EntityAnimationController(this);

    protected AnimatedVariantAnimal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Spawned anywhere but from a bucket, it takes a naturally occurring variant. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData) {
        if (spawnType != MobSpawnType.BUCKET) EntityVariantManager.getNaturallyOccurringVariant(this);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnData);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) {
            animations.tickClient();
        } else {
            animations.tickServer();
            if (animations.consumeDirty()) entityData.set(ANIMATION_SYNC, animations.writeSync());
        }
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        if (ANIMATION_SYNC.equals(key) && level().isClientSide) animations.readSync(entityData.get(ANIMATION_SYNC));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, getDefaultVariant().toString());
        builder.define(ANIMATION_SYNC, new CompoundTag());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Variant", getVariant().toString());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        loadOrAssignVariant(this, tag, "Variant");
    }

    @Override public EntityAnimationController animations() { return animations; }
    @Override public ResourceLocation getVariant() { return ResourceLocation.parse(entityData.get(DATA_VARIANT)); }
    @Override public void setVariant(ResourceLocation variant) { entityData.set(DATA_VARIANT, variant.toString()); }
}
