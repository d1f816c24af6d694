/*
 * Keeps the position of the chest an octopus holds shut in synced entity data, so both sides read
 * the same value through isLocking and getLockingPos, and a server-side setLockingPos reaches
 * clients.
 */
package com.zenrivo.spawn.server.entity.mob;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * An octopus. It can hold a chest shut; the chest it locks is synced, so clients show it locked.
 */
public class Octopus extends Mob {
    /**
     * Optional so that "no chest" is an empty value rather than null, which the serializer
     * carries.
     */
    private static final EntityDataAccessor<Optional<BlockPos>> LOCKING_POS = SynchedEntityData.defineId(Octopus.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);

    public Octopus(EntityType<? extends Octopus> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(LOCKING_POS, Optional.empty());
    }

    public boolean isLocking() {
        return entityData.get(LOCKING_POS).isPresent();
    }

    @Nullable
    public BlockPos getLockingPos() {
        return entityData.get(LOCKING_POS).orElse(null);
    }

    public void setLockingPos(@Nullable BlockPos pos) {
        // Passing null stores empty, which makes isLocking false and getLockingPos return null.
        entityData.set(LOCKING_POS, Optional.ofNullable(pos));
    }
}
