package com.zenrivo.spawn.server.data.util;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * An item's free-form NBT (its custom data), read and written as a tag the way stacks carried it
 * before data components.
 */
public class NbtHelper {
    /** A copy of the stack's custom data; empty when it has none. */
    public static CompoundTag getTag(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    /** Replaces the stack's custom data with the tag; an empty tag removes it. */
    public static void setTag(ItemStack stack, CompoundTag tag) {
        CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);
    }
}
