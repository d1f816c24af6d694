package com.zenrivo.spawn.server.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Placeholder for 004's Firekeeper, which the entities branch brings into the build, so that the
 * heart of the sun can spawn one here. Delete this file (and the FIREKEEPER line of the blocks group
 * in SpawnEntityType) when that copy is built.
 */
public class Firekeeper extends LivingEntity {
    public Firekeeper(EntityType<? extends Firekeeper> type, Level level) {
        super(type, level);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
