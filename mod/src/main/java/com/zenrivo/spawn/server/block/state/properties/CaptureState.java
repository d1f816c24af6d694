package com.zenrivo.spawn.server.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Where a moray crevice is in its catch: waiting, peeking out, pouncing, or holding a caught mob.
 */
public enum CaptureState implements StringRepresentable {
    READY, PEEKING, POUNCING, FULL;

    @Override
    public String getSerializedName() {
        return name().toLowerCase();
    }
}
