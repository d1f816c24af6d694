// Stand-in for Minecraft's FloatTag.
package net.minecraft.nbt;

public final class FloatTag {
    public static NumericTag valueOf(float value) { return NumericTag.of(Tag.TAG_FLOAT, value); }
}
