// Stand-in for Minecraft's Bucketable: a mob caught in a bucket with water. The mob's data goes
// into the bucket and back out of it; the 1.20.1 names of the two data hooks are what the bucket
// calls, and they run the mapped ones.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

public interface Bucketable {
    boolean fromBucket();
    void setFromBucket(boolean fromBucket);
    void saveToBucketTag(ItemStack stack);
    void loadFromBucketTag(CompoundTag tag);
    ItemStack getBucketItemStack();
    SoundEvent getPickupSound();

    default void m_6872_(ItemStack stack) { saveToBucketTag(stack); }
    default void m_142278_(CompoundTag tag) { loadFromBucketTag(tag); }

    static void saveDefaultDataToBucketTag(Mob mob, ItemStack stack) {
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, stack, tag -> {
            if (mob.isNoAi()) tag.putBoolean("NoAI", true);
            tag.putFloat("Health", mob.getHealth());
        });
    }

    static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
        if (tag.contains("NoAI")) mob.setNoAi(tag.getBoolean("NoAI"));
        if (tag.contains("Health", Tag.TAG_ANY_NUMERIC)) mob.setHealth(tag.getFloat("Health"));
    }

    /** A water bucket takes the mob: its bucket gets the mob's data and replaces one water bucket. */
    static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T entity) {
        ItemStack held = player.getItemInHand(hand);
        if (held.getItem() != Items.WATER_BUCKET || !entity.isAlive()) return Optional.empty();
        entity.playSound(entity.getPickupSound(), 1.0F, 1.0F);
        ItemStack bucket = entity.getBucketItemStack();
        entity.m_6872_(bucket);
        if (player.getAbilities().instabuild) player.addItem(bucket);
        else if (held.getCount() == 1) player.setItemInHand(hand, bucket);
        else { held.shrink(1); player.addItem(bucket); }
        if (!entity.level().isClientSide) entity.discard();
        return Optional.of(InteractionResult.sidedSuccess(entity.level().isClientSide));
    }
}
