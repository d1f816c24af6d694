/*
 * Holds an entity's fly list and converts it to and from NBT. CODEC wraps that conversion so the
 * list can be stored as an attached data value. The list lives under the "Flies" key as compound
 * tags produced by FlyData.
 */
package com.zenrivo.spawn.server.gui.fly;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class FlyCapabilityProvider implements IFlyHolder {

    public static final Codec<FlyCapabilityProvider> CODEC = CompoundTag.CODEC.xmap(
        tag -> {
            FlyCapabilityProvider p = new FlyCapabilityProvider();
            p.deserializeNBT(tag);
            return p;
        },
        FlyCapabilityProvider::serializeNBT
    );

    /**
     * getFlies hands out this live list, which callers such as the command handlers mutate
     * directly.
     */
    private final List<FlyData> flies = new ArrayList<>();

    public List<FlyData> getFlies() {
        return flies;
    }

    public void setFlies(List<FlyData> flies) {
        this.flies.clear();
        this.flies.addAll(flies);
    }

    /**
     * Replaces only the first fly with a matching UUID and does nothing if none matches.
     */
    public void updateFly(UUID uuid, CompoundTag tag) {
        for (int i = 0; i < flies.size(); i++) {
            if (flies.get(i).uuid.equals(uuid)) {
                flies.set(i, FlyData.fromTag(tag));
                return;
            }
        }
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (FlyData fly : flies) list.add(fly.toTag());
        tag.put("Flies", list);
        return tag;
    }

    /**
     * Clears first, so loading replaces the list rather than appending to it. A missing or
     * non-list "Flies" entry yields an empty list.
     */
    public void deserializeNBT(CompoundTag tag) {
        flies.clear();
        ListTag list = tag.getList("Flies", Tag.TAG_COMPOUND);
        for (Tag t : list) flies.add(FlyData.fromTag((CompoundTag) t));
    }
}
