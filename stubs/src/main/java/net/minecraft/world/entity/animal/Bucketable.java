// Stand-in for Minecraft's Bucketable: a mob that can be caught in a bucket, which keeps its data.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    void saveToBucketTag(ItemStack bucket);
    ItemStack getBucketItemStack();
}
