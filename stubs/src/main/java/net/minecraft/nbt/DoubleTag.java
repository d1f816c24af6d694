// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;

public final class DoubleTag {
    public static NumericTag valueOf(double value) { return NumericTag.of(Tag.TAG_DOUBLE, value); }
}
