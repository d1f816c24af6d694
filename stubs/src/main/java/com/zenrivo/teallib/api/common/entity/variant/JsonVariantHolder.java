// Stand-in for the helper library's JsonVariantHolder: an entity whose look is a variant of the
// library's entity variant data, saved with it.
package com.zenrivo.teallib.api.common.entity.variant;

import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public interface JsonVariantHolder {
    ResourceLocation getVariant();
    void setVariant(ResourceLocation variant);
    ResourceLocation getDefaultVariant();

    /** A saved variant the data still knows is kept; a missing or unknown one is replaced by a naturally occurring one. */
    default void loadOrAssignVariant(Entity entity, CompoundTag tag, String key) {
        ResourceLocation saved = tag.contains(key, Tag.TAG_STRING) ? ResourceLocation.tryParse(tag.getString(key)) : null;
        if (saved != null && EntityVariantManager.isValidVariant(entity.getType(), saved)) setVariant(saved);
        else EntityVariantManager.getNaturallyOccurringVariant(entity);
    }
}
