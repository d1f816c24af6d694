// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

public final class LongTag {
    public static NumericTag valueOf(long value) { return NumericTag.of(Tag.TAG_LONG, value); }
}
