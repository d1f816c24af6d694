/*
 * Defines reading, replacing and per-UUID updating of a fly list, implemented by
 * FlyCapabilityProvider and FlyHolder.
 */
package com.zenrivo.spawn.server.gui.fly;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public interface IFlyHolder {
    List<FlyData> getFlies();
    void setFlies(List<FlyData> flies);
    void updateFly(UUID uuid, CompoundTag tag);
}
