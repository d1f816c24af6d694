// Stand-in for Minecraft's LongArrayTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public record LongArrayTag(long[] values) implements Tag {
    @Override public byte getId() { return TAG_LONG_ARRAY; }
    @Override public Tag copy() { return new LongArrayTag(values.clone()); }
    @Override
    public void write(DataOutput output) throws IOException {
        output.writeInt(values.length);
        for (long v : values) output.writeLong(v);
    }
    @Override public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    /**
     * This gives plain Java array text, unlike Minecraft's SNBT form with its L; prefix.
     */
    @Override public String toString() { return Arrays.toString(values); }
}
