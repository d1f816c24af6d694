/*
 * Fish base class that keeps a variant id and a size scale in synced entity data, defaulting to
 * getDefaultVariant() and 1.0. The same two values are written to and read back from both the
 * entity's own compound tag and an item stack's tag under the keys "Variant" and "VariantScale".
 * Spawning consults AnimalVariantManager except for bucket spawns, and the sound hooks return the
 * mod's fish sounds.
 */
package com.zenrivo.spawn.server.entity.base;

import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.checkerframework.checker.nullness.qual.Nullable;

public abstract class AbstractVariantHolderFish extends AbstractFish implements JsonVariantHolder {
    /**
     * The variant is held as the string form of a ResourceLocation, and getVariant parses it back
     * on every call.
     */
    private static final EntityDataAccessor<String> DATA_VARIANT = SynchedEntityData.m_135353_(AbstractVariantHolderFish.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Float> DATA_SCALE = SynchedEntityData.m_135353_(AbstractVariantHolderFish.class, EntityDataSerializers.f_135029_);

    public AbstractVariantHolderFish(EntityType<? extends AbstractFish> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // Only non-bucket spawns consult AnimalVariantManager; BUCKET spawns go straight to the
        // superclass.
        if (mobSpawnType != MobSpawnType.BUCKET) {
            AnimalVariantManager.getNaturallyOccurringVariant(this);
        }
        return super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData, compoundTag);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both values have to be defined here before setVariant, getVariant or the scale accessors
        // read or write them.
        this.f_19804_.m_135372_(DATA_VARIANT, getDefaultVariant().toString());
        this.f_19804_.m_135372_(DATA_SCALE, 1.0f);
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128359_("Variant", this.getVariant().toString());
        // The scale is written only when it differs from 1.0. For example, 1.0 leaves no key,
        // while 1.3 stores "VariantScale" = 1.3.
        if (this.getVariantScale() != 1.0f) {
            compoundTag.m_128350_("VariantScale", this.getVariantScale());
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        loadOrAssignVariant(this, compoundTag, "Variant");
        // With no key the scale keeps its current value, which for a new entity is the 1.0 default
        // from m_8097_.
        if (compoundTag.m_128441_("VariantScale")) {
            this.setVariantScale(compoundTag.m_128457_("VariantScale"));
        }
    }

    @Override
    public void m_6872_(ItemStack itemStack) {
        super.m_6872_(itemStack);
        // m_41784_ supplies the stack's tag, and the variant and scale are added to it under the
        // same keys and rule as m_7380_.
        CompoundTag compoundTag = itemStack.m_41784_();
        compoundTag.m_128359_("Variant", this.getVariant().toString());
        if (this.getVariantScale() != 1.0f) {
            compoundTag.m_128350_("VariantScale", this.getVariantScale());
        }
    }

    @Override
    public void m_142278_(CompoundTag compoundTag) {
        super.m_142278_(compoundTag);
        // This reads the same way as m_7378_, but from an item stack's tag.
        loadOrAssignVariant(this, compoundTag, "Variant");
        if (compoundTag.m_128441_("VariantScale")) {
            this.setVariantScale(compoundTag.m_128457_("VariantScale"));
        }
    }

    @Override
    public void setVariantScale(float scale) {
        this.f_19804_.m_135381_(DATA_SCALE, scale);
    }

    @Override
    public float getVariantScale() {
        return this.f_19804_.m_135370_(DATA_SCALE);
    }

    @Override
    public void setVariant(ResourceLocation variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant.toString());
    }

    @Override
    public ResourceLocation getVariant() {
        // Parses the stored string back into a ResourceLocation, so setVariant and getVariant
        // round-trip through toString.
        return ResourceLocation.m_135820_(this.f_19804_.m_135370_(DATA_VARIANT));
    }

    protected @Nullable SoundEvent m_5592_() {
        return SpawnSoundEvents.FISH_DEATH.get();
    }

    protected SoundEvent m_5501_() {
        return SoundEvents.f_11938_;
    }

    /**
     * The damage source is ignored, so every hurt plays FISH_HURT.
     */
    protected @Nullable SoundEvent m_7975_(DamageSource damageSource) {
        return SpawnSoundEvents.FISH_HURT.get();
    }

    @Override
    protected SoundEvent m_5699_() {
        return SpawnSoundEvents.FISH_FLOP.get();
    }
}
