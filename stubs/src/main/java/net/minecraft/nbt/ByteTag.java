// Stand-in for Minecraft's ByteTag.
package net.minecraft.nbt;

public final class ByteTag {
    public static NumericTag valueOf(byte value) { return NumericTag.of(Tag.TAG_BYTE, value); }
}
