// Stand-in for Minecraft's CompoundTag: named tags, with the typed getters that default when absent.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<CompoundTag> parse(DynamicOps<T> ops, T input) {
            return NbtOps.convert(ops, input) instanceof CompoundTag tag ? DataResult.success(tag) : DataResult.error(() -> "Not a compound tag: " + input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, CompoundTag input) {
            return DataResult.success(NbtOps.convert(NbtOps.INSTANCE, ops, input));
        }
    };

    /**
     * Keys keep their insertion order here, so write and toString list them in the order they were
     * put, unlike Minecraft's CompoundTag, which holds them in a hash map with no such order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public Tag get(String key) { return tags.get(key); }
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public void remove(String key) { tags.remove(key); }
    public boolean contains(String key) { return tags.containsKey(key); }

    public byte getTagType(String key) {
        Tag tag = tags.get(key);
        return tag == null ? TAG_END : tag.getId();
    }

    public boolean contains(String key, int type) {
        byte id = getTagType(key);
        return id == type || (type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE);
    }

    public void putByte(String key, byte value) { put(key, ByteTag.valueOf(value)); }
    public void putShort(String key, short value) { put(key, ShortTag.valueOf(value)); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    public void putLong(String key, long value) { put(key, LongTag.valueOf(value)); }
    public void putFloat(String key, float value) { put(key, FloatTag.valueOf(value)); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
    public void putIntArray(String key, int[] value) { put(key, new IntArrayTag(value)); }
    public void putUUID(String key, UUID value) { put(key, NbtUtils.createUUID(value)); }

    private NumericTag number(String key) {
        return tags.get(key) instanceof NumericTag n ? n : null;
    }

    public byte getByte(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsByte(); }
    public short getShort(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsShort(); }
    public int getInt(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsInt(); }
    public long getLong(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsLong(); }
    public float getFloat(String key) { NumericTag n = number(key); return n == null ? 0 : n.getAsFloat(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return contains(key, TAG_STRING) ? tags.get(key).getAsString() : ""; }
    public int[] getIntArray(String key) { return tags.get(key) instanceof IntArrayTag t ? t.values() : new int[0]; }
    public boolean hasUUID(String key) { return tags.get(key) instanceof IntArrayTag t && t.values().length == 4; }
    public UUID getUUID(String key) { return NbtUtils.loadUUID(tags.get(key)); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public ListTag getList(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) return list;
        return new ListTag();
    }

    public CompoundTag merge(CompoundTag other) {
        for (Map.Entry<String, Tag> entry : other.tags.entrySet()) {
            if (entry.getValue() instanceof CompoundTag inner && tags.get(entry.getKey()) instanceof CompoundTag mine) {
                mine.merge(inner);
            } else {
                tags.put(entry.getKey(), entry.getValue().copy());
            }
        }
        return this;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(TAG_END);
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * This gives the map's plain Java text, not the SNBT text that Minecraft's CompoundTag gives.
     */
    @Override public String toString() { return tags.toString(); }

    public void m_128350_(String key, float value) { putFloat(key, value); }
    public void m_128359_(String key, String value) { putString(key, value); }
    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public boolean m_128441_(String key) { return contains(key); }
    public float m_128457_(String key) { return getFloat(key); }
    public boolean m_128471_(String key) { return getBoolean(key); }
    public void putLongArray(String key, long[] value) { put(key, new LongArrayTag(value)); }
    public long[] getLongArray(String key) { return tags.get(key) instanceof LongArrayTag t ? t.values() : new long[0]; }
}
