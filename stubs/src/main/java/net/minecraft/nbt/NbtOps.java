// Stand-in for Minecraft's NbtOps: codecs over NBT tags, and conversion from other serialized forms.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    /**
     * This gives an empty compound, whereas Minecraft's NbtOps gives its end tag as the empty
     * value.
     */
    @Override public Tag empty() { return new CompoundTag(); }

    @Override
    public Tag createNumeric(Number number) {
        if (number instanceof Byte b) return ByteTag.valueOf(b);
        if (number instanceof Short s) return ShortTag.valueOf(s);
        if (number instanceof Integer i) return IntTag.valueOf(i);
        if (number instanceof Long l) return LongTag.valueOf(l);
        if (number instanceof Float f) return FloatTag.valueOf(f);
        return DoubleTag.valueOf(number.doubleValue());
    }

    @Override public Tag createString(String value) { return StringTag.valueOf(value); }
    @Override public Tag createBoolean(boolean value) { return ByteTag.valueOf((byte) (value ? 1 : 0)); }

    /**
     * This always builds a ListTag, whereas Minecraft's NbtOps builds a byte, int or long array
     * tag when every element is of that one numeric type.
     */
    @Override
    public Tag createList(List<Tag> values) {
        ListTag list = new ListTag();
        list.addAll(values);
        return list;
    }

    @Override
    public Tag createMap(Map<String, Tag> values) {
        CompoundTag tag = new CompoundTag();
        values.forEach(tag::put);
        return tag;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsByte() != 0) : DataResult.error(() -> "Not a boolean: " + input);
    }

    /**
     * Only a ListTag reads as a list here; Minecraft's NbtOps also reads byte, int and long array
     * tags as lists.
     */
    @Override
    public DataResult<List<Tag>> getList(Tag input) {
        return input instanceof ListTag list ? DataResult.success(new ArrayList<>(list)) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, Tag>> getMap(Tag input) {
        if (!(input instanceof CompoundTag tag)) return DataResult.error(() -> "Not a map: " + input);
        Map<String, Tag> values = new LinkedHashMap<>();
        for (String key : tag.getAllKeys()) values.put(key, tag.get(key));
        return DataResult.success(values);
    }

    /** Rebuilds a value of one serialized form in another; numbers, strings, lists and maps carry over. */
    public static <S, T> T convert(DynamicOps<S> from, DynamicOps<T> to, S input) {
        if (from == to) {
            @SuppressWarnings("unchecked") T same = (T) input;
            return same;
        }
        DataResult<Map<String, S>> map = from.getMap(input);
        if (map.isSuccess()) {
            Map<String, T> out = new LinkedHashMap<>();
            map.getOrThrow().forEach((k, v) -> out.put(k, convert(from, to, v)));
            return to.createMap(out);
        }
        DataResult<List<S>> list = from.getList(input);
        if (list.isSuccess()) return to.createList(list.getOrThrow().stream().map(v -> convert(from, to, v)).toList());
        DataResult<String> string = from.getStringValue(input);
        if (string.isSuccess()) return to.createString(string.getOrThrow());
        DataResult<Boolean> bool = from.getBooleanValue(input);
        if (bool.isSuccess() && !(input instanceof NumericTag)) return to.createBoolean(bool.getOrThrow());
        return from.getNumberValue(input).map(to::createNumeric).result().orElseGet(to::empty);
    }

    static <T> Tag convert(DynamicOps<T> ops, T input) {
        return convert(ops, INSTANCE, input);
    }
}
