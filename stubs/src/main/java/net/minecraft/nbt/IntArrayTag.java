// Stand-in for Minecraft's IntArrayTag (also the form UUIDs are stored in).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public record IntArrayTag(int[] values) implements Tag {
    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public Tag copy() { return new IntArrayTag(values.clone()); }
    @Override
    public void write(DataOutput output) throws IOException {
        output.writeInt(values.length);
        for (int v : values) output.writeInt(v);
    }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    /**
     * This gives plain Java array text, unlike Minecraft's SNBT form with its I; prefix.
     */
    @Override public String toString() { return Arrays.toString(values); }
}
