/*
 * A sea urchin decoration that drifts like the others and can wear one item as a hat, stored in
 * this entity and saved under the HatItem key. Every change to the hat, including clearContent
 * from Clearable, calls sync().
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class SeaUrchinBlockEntity extends SeaLifeDecoBlockEntity implements Clearable {
    private ItemStack hatItem = ItemStack.EMPTY;

    public SeaUrchinBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.SEA_URCHIN.get(), pos, state);
    }
    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "dusk");
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing or unparsable tag gives an empty hat, so a reload never keeps an old item;
        // this path also calls sync() through setHatItem.
        if (tag.contains("HatItem")) setHatItem(ItemStack.parse(registries, tag.getCompound("HatItem")).orElse(ItemStack.EMPTY));
        else setHatItem(ItemStack.EMPTY);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty hat writes no key, which matches the missing-key case on load.
        if (!this.getHatItem().isEmpty()) tag.put("HatItem", this.getHatItem().save(registries));
    }

    public ItemStack getHatItem() {
        return hatItem;
    }

    /**
     * The given stack is stored as is, not copied.
     */
    public void setHatItem(ItemStack hatItem) {
        this.hatItem = hatItem;
        this.sync();
    }

    @Override
    public void clearContent() {
        this.hatItem = ItemStack.EMPTY;
        this.sync();
    }
}
