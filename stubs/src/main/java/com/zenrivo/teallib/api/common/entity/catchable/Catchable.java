// Stand-in for the helper library's Catchable: a mob a player catches into an item with the item in
// hand. The caught item carries the mob's data (its bucket entity data), read back on release.
package com.zenrivo.teallib.api.common.entity.catchable;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public interface Catchable {
    boolean canBeCaught(ItemStack stack, Player player, InteractionHand hand);
    void setHasBeenCaught(boolean caught);
    SoundEvent getPickupSound(ItemStack stack);
    SoundEvent getReleaseSound();

    /** The item the mob is caught into: by default the catching item itself, one of it. */
    default ItemStack getCaughtItem(ItemStack capturingItem) { return capturingItem.copyWithCount(1); }

    default void saveDataToTag(Mob mob, CompoundTag tag) {
        if (mob.hasCustomName()) tag.putString("CustomName", net.minecraft.network.chat.Component.Serializer.toJson(mob.getCustomName(), mob.level().registryAccess()));
        if (mob.isNoAi()) tag.putBoolean("NoAI", true);
        tag.putFloat("Health", mob.getHealth());
    }

    /** A released mob takes its saved data back and counts as caught. */
    default void loadDataFromTag(Mob mob, CompoundTag tag) {
        if (tag.contains("CustomName", Tag.TAG_STRING)) mob.setCustomName(net.minecraft.network.chat.Component.Serializer.fromJson(tag.getString("CustomName"), mob.level().registryAccess()));
        if (tag.contains("NoAI")) mob.setNoAi(tag.getBoolean("NoAI"));
        if (tag.contains("Health", Tag.TAG_ANY_NUMERIC)) mob.setHealth(tag.getFloat("Health"));
        setHasBeenCaught(true);
    }

    /**
     * Catches the mob with the item in the hand, when it may be caught: the caught item gets the mob's
     * data on top of the given tag and takes the place of one catching item; the mob is gone.
     */
    static Optional<InteractionResult> catchWithItem(Player player, InteractionHand hand, Mob mob, CompoundTag tag) {
        ItemStack held = player.getItemInHand(hand);
        if (!(mob instanceof Catchable catchable) || !mob.isAlive() || !catchable.canBeCaught(held, player, hand)) return Optional.empty();
        ItemStack caught = catchable.getCaughtItem(held);
        if (caught == null || caught.isEmpty()) return Optional.empty();
        mob.playSound(catchable.getPickupSound(held), 1.0F, 1.0F);
        catchable.saveDataToTag(mob, tag);
        CustomData.set(DataComponents.BUCKET_ENTITY_DATA, caught, tag);
        if (player.getAbilities().instabuild) player.addItem(caught);
        else if (held.getCount() == 1) player.setItemInHand(hand, caught);
        else {
            held.shrink(1);
            player.addItem(caught);
        }
        if (!mob.level().isClientSide) mob.discard();
        return Optional.of(InteractionResult.sidedSuccess(mob.level().isClientSide));
    }
}
