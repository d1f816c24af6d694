package com.zenrivo.spawn.server.entity.util;

import com.zenrivo.spawn.server.data.AnimalVariantManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A mob whose look comes from the animal variant data: a variant id and a scale, saved with it.
 */
public interface JsonVariantHolder {
    ResourceLocation getVariant();

    void setVariant(ResourceLocation variant);

    float getVariantScale();

    void setVariantScale(float scale);

    ResourceLocation getDefaultVariant();

    /**
     * A saved variant that the loaded data still knows is kept; a missing or unknown one is
     * replaced by a naturally occurring variant. The scale is the caller's to read.
     */
    default void loadOrAssignVariant(Entity entity, CompoundTag tag, String key) {
        ResourceLocation saved = tag.contains(key, Tag.TAG_STRING) ? ResourceLocation.tryParse(tag.getString(key)) : null;
        if (saved != null && AnimalVariantManager.isValidVariant(saved)) {
            setVariant(saved);
        } else {
            AnimalVariantManager.getNaturallyOccurringVariant(entity);
        }
    }
}
