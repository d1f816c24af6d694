// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

public final class IntTag {
    public static NumericTag valueOf(int value) { return NumericTag.of(Tag.TAG_INT, value); }
}
