/*
 * Keeps a fly list in memory only, with no NBT conversion, behind the same IFlyHolder interface.
 */
package com.zenrivo.spawn.server.gui.fly;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class FlyHolder implements IFlyHolder {
    private final List<FlyData> flies = new ArrayList<>();

    @Override
    public List<FlyData> getFlies() {
        return flies;
    }

    @Override
    public void setFlies(List<FlyData> flies) {
        this.flies.clear();
        this.flies.addAll(flies);
    }

    @Override
    public void updateFly(UUID uuid, CompoundTag tag) {
        // Keeps scanning after a match and replaces every entry whose UUID matches. indexOf finds
        // the entry by equals, which FlyData does not override, so it matches by identity.
        for (FlyData data : flies) {
            if (data.uuid.equals(uuid)) flies.set(flies.indexOf(data), FlyData.fromTag(tag));
        }
    }
}
