// Stand-in for Minecraft's ShortTag.
package net.minecraft.nbt;

public final class ShortTag {
    public static NumericTag valueOf(short value) { return NumericTag.of(Tag.TAG_SHORT, value); }
}
