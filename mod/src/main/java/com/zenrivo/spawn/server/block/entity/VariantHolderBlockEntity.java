/*
 * Holds a block's chosen variant id and an optional custom name, saves both to NBT, and pushes
 * changes to clients. Setting a variant goes through sync, which marks the entity dirty and, on a
 * server level, sends its full saved data to players tracking its chunk. The same data serves as
 * the chunk update tag. Subclasses supply the fallback variant used when none is saved or the
 * saved one cannot be parsed.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.server.network.BlockEntitySyncPacket;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A block entity that shows one of its block's variants (block variant data), saved under
 * "Variant", and may carry a custom name from the item it was placed from.
 */
public abstract class VariantHolderBlockEntity extends BlockEntity {
    /**
     * saveAdditional writes this unconditionally, so it must stay non-null.
     */
    private ResourceLocation variant;
    /**
     * Null means no custom name; only non-null names are saved.
     */
    private @Nullable Component customName;

    protected VariantHolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Set before any saved data is loaded, so a fresh block entity already has a usable
        // variant.
        this.variant = getDefaultVariant();
    }

    public abstract ResourceLocation getDefaultVariant();

    public ResourceLocation getVariant() {
        return variant;
    }

    public void setVariant(ResourceLocation variant) {
        this.variant = variant;
        // Every change is saved and sent to clients at once.
        sync();
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public @Nullable Component getCustomName() {
        return customName;
    }

    /**
     * Saves the change and sends the block entity's data to the players near it.
     */
    public void sync() {
        setChanged();
        // On the client, or before a level is set, only the dirty mark happens.
        if (level instanceof ServerLevel serverLevel) {
            PacketDistributor.sendToPlayersTrackingChunk(serverLevel, new ChunkPos(worldPosition), new BlockEntitySyncPacket(worldPosition, saveWithoutMetadata(serverLevel.registryAccess())));
        }
    }

    @Override
    protected void applyImplicitComponents(DataComponentInput input) {
        // Takes the name from the components of the item the block was placed from; with none it
        // becomes null.
        customName = input.get(DataComponents.CUSTOM_NAME);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        ResourceLocation saved = ResourceLocation.tryParse(tag.getString("Variant"));
        // A missing key or an unparsable string falls back to the default variant.
        variant = saved != null && tag.contains("Variant") ? saved : getDefaultVariant();
        // The name is stored as JSON text; an absent key clears any name held before.
        customName = tag.contains("CustomName") ? Component.Serializer.fromJson(tag.getString("CustomName"), registries) : null;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("Variant", variant.toString());
        if (customName != null) tag.putString("CustomName", Component.Serializer.toJson(customName, registries));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients receive the same full saved data with the chunk as sync sends later.
        return saveWithoutMetadata(registries);
    }
}
