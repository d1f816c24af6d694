/*
 * Defines the bluefish as a variant fish whose bucket item is the bluefish bucket; variant, save
 * and sync handling come from VariantFish.
 */
package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.spawn.registry.SpawnItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A schooling fish in one of the bluefish variants.
 */
public class Bluefish extends VariantFish {
    public Bluefish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override public ItemStack getBucketItemStack() { return new ItemStack(SpawnItems.BLUEFISH_BUCKET.get()); }
}
