/*
 * Keeps a hamster's saved entity tag inside a dried-hamster block. Each server tick has a rare
 * chance to play an ambient sound. While the block is waterlogged, it may also bring the hamster
 * back: it spawns a Hamster from the tag and removes the block. saveToItem moves the tag and the
 * hamster's custom name onto an item stack. The setter and getter copy the tag, so callers cannot
 * change the stored one.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.block.DriedHamsterBlock;
import com.zenrivo.spawn.server.entity.mob.Hamster;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.jetbrains.annotations.NotNull;

public class DriedHamsterBlockEntity extends BlockEntity {
    /**
     * Null until data is set or loaded; with null data, revive and saveToItem do nothing and no
     * "Hamster" key is saved.
     */
    private @Nullable CompoundTag hamsterData;

    public DriedHamsterBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.DRIED_HAMSTER.get(), pos, state);
    }

    public void setHamsterData(CompoundTag tag) {
        this.hamsterData = tag.copy();
    }

    public @Nullable CompoundTag getHamsterData() {
        return hamsterData == null ? null : hamsterData.copy();
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        if (hamsterData != null) tag.put("Hamster", hamsterData);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key leaves the field unchanged, which is null for a new block entity.
        if (tag.contains("Hamster")) {
            hamsterData = tag.getCompound("Hamster").copy();
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, DriedHamsterBlockEntity be) {
        if (level.isClientSide) return;

        // About one sound every 1000 ticks on average.
        if (level.random.nextFloat() < 0.001F) {
            level.playSound(null, pos, SpawnSoundEvents.DRIED_HAMSTER_AMBIENT.get(), SoundSource.BLOCKS);
        }

        // A 1% chance per tick while waterlogged, so the hamster comes back after about 100 ticks
        // on average.
        if (state.getValue(DriedHamsterBlock.WATERLOGGED) && level.random.nextFloat() < 0.01) {
            be.revive(level, pos, state);
        }
    }

    private void revive(Level level, BlockPos pos, BlockState state) {
        if (!(level instanceof ServerLevel server) || hamsterData == null) return;

        Hamster hamster = SpawnEntityType.HAMSTER.get().create(server);
        if (hamster == null) return;

        // moveTo runs after load so the block's position replaces any position held in the saved
        // tag.
        hamster.load(hamsterData);
        // Centred on the block, 0.1 above its floor, facing yaw 0 and pitch 0.
        hamster.moveTo(pos.getX() + 0.5, pos.getY() + 0.1, pos.getZ() + 0.5, 0, 0);
        server.addFreshEntity(hamster);

        // Removing the block also removes this block entity, so the same data cannot spawn a
        // second hamster.
        level.removeBlock(pos, false);
        level.playSound(null, pos, SpawnSoundEvents.DRIED_HAMSTER_REVIVE.get(), SoundSource.BLOCKS, 1f, 1f);
    }

    public void saveToItem(ItemStack stack) {
        if (hamsterData == null) return;

        // The copy goes under "Hamster" inside the stack's entity-data component.
        CustomData.update(DataComponents.ENTITY_DATA, stack, t -> t.put("Hamster", hamsterData.copy()));

        // CustomName is stored as a JSON text string and needs the level's registries to parse; if
        // there is no level or the parse gives null, the stack keeps no name.
        if (hamsterData.contains("CustomName", Tag.TAG_STRING) && level != null) {
            MutableComponent c = Component.Serializer.fromJson(hamsterData.getString("CustomName"), level.registryAccess());
            if (c != null) stack.set(DataComponents.CUSTOM_NAME, c);
        }
    }
}
