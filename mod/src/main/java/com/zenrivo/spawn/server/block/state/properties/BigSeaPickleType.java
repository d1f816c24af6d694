package com.zenrivo.spawn.server.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * A big sea pickle's place in its column: on its own, or the bottom, middle or top of a stack.
 */
public enum BigSeaPickleType implements StringRepresentable {
    SINGLE, BOTTOM, MIDDLE, TOP;

    @Override
    public String getSerializedName() {
        return name().toLowerCase();
    }
}
