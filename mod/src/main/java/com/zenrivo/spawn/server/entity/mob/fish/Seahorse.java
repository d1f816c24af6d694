/*
 * Adds two dye colours to a variant fish, defaulting to an orange base and a white pattern, with
 * "stout" as the default variant. The colours are stored by dye id in the entity save and, on top
 * of the variant, in the bucket's entity data, and read back from both.
 */
package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.spawn.registry.SpawnItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * A seahorse whose variant names its shape and pattern ("shape/pattern"), dyed in a base colour and a
 * pattern colour, both saved with it.
 */
public class Seahorse extends VariantFish {
    private DyeColor baseColor = DyeColor.ORANGE;
    private DyeColor patternColor = DyeColor.WHITE;

    public Seahorse(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override public ItemStack getBucketItemStack() { return new ItemStack(SpawnItems.SEAHORSE_BUCKET.get()); }

    public DyeColor getBaseColor() { return baseColor; }
    public DyeColor getPatternColor() { return patternColor; }

    @Override public ResourceLocation getDefaultVariant() { return ResourceLocation.fromNamespaceAndPath("spawn", "stout"); }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("BaseColor", baseColor.getId());
        tag.putInt("PatternColor", patternColor.getId());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A save without these keys reads 0, the id of white, so the base colour becomes white
        // rather than the orange default.
        baseColor = DyeColor.byId(tag.getInt("BaseColor"));
        patternColor = DyeColor.byId(tag.getInt("PatternColor"));
    }

    @Override
    public void saveToBucketTag(ItemStack stack) {
        // The parent writes the variant first; the colours are then added to the same bucket data.
        super.saveToBucketTag(stack);
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, stack, tag -> {
            tag.putInt("BaseColor", baseColor.getId());
            tag.putInt("PatternColor", patternColor.getId());
        });
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        super.loadFromBucketTag(tag);
        // Each key is checked, so a bucket lacking one keeps the current colour instead of turning
        // white.
        if (tag.contains("BaseColor")) baseColor = DyeColor.byId(tag.getInt("BaseColor"));
        if (tag.contains("PatternColor")) patternColor = DyeColor.byId(tag.getInt("PatternColor"));
    }
}
