// Stand-in for Minecraft's NumericTag: the number tags, each read back as any number type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();
    public long getAsLong() { return getAsNumber().longValue(); }
    public int getAsInt() { return getAsNumber().intValue(); }
    public short getAsShort() { return getAsNumber().shortValue(); }
    public byte getAsByte() { return getAsNumber().byteValue(); }
    public double getAsDouble() { return getAsNumber().doubleValue(); }
    public float getAsFloat() { return getAsNumber().floatValue(); }
    @Override public Tag copy() { return this; }
    /**
     * Gives the bare number in this stub, with no type suffix, unlike Minecraft, where a short tag
     * of 3 prints in SNBT as 3s.
     */
    @Override public String toString() { return getAsNumber().toString(); }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.getId() == getId() && n.getAsNumber().equals(getAsNumber()); }
    @Override public int hashCode() { return getAsNumber().hashCode(); }

    static NumericTag of(byte id, Number value) {
        return new NumericTag() {
            @Override public byte getId() { return id; }
            @Override public Number getAsNumber() { return value; }
            @Override
            public void write(DataOutput out) throws IOException {
                switch (id) {
                    case TAG_BYTE -> out.writeByte(value.byteValue());
                    case TAG_SHORT -> out.writeShort(value.shortValue());
                    case TAG_INT -> out.writeInt(value.intValue());
                    case TAG_LONG -> out.writeLong(value.longValue());
                    case TAG_FLOAT -> out.writeFloat(value.floatValue());
                    default -> out.writeDouble(value.doubleValue());
                }
            }
        };
    }
}
