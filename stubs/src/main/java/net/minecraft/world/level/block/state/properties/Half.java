// Stand-in for Minecraft's Half.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

/**
 * Unlike Minecraft's enum, toString is not overridden, so it gives "TOP", not the serialized
 * "top".
 */
public enum Half implements StringRepresentable {
    TOP, BOTTOM;

    @Override public String getSerializedName() { return name().toLowerCase(); }
}
