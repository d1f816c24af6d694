// Stand-in for Minecraft's Registry: ids, numeric ids, holders and tags of one kind of game object.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Ids, numeric ids, holders, tags and codecs of one kind of object.
 */
public interface Registry<T> extends IdMap<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation id);
    T get(ResourceKey<T> key);
    ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Holder<T> wrapAsHolder(T value);
    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    default T m_7745_(ResourceLocation id) { return get(id); }
    default ResourceLocation m_7981_(T value) { return getKey(value); }
    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    default Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return getHolder(ResourceKey.create(key(), id)); }
    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key)); }
    default Stream<T> stream() { return keySet().stream().map(this::get); }

    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key() + ": " + id),
                value -> getResourceKey(value).map(k -> DataResult.success(k.location())).orElseGet(() -> DataResult.error(() -> "Unknown registry element in " + key() + ": " + value)));
    }

    default Codec<T> m_194605_() { return byNameCodec(); }

    default Codec<Holder<T>> holderByNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> getHolder(id).<DataResult<Holder<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + id)),
                holder -> holder.unwrapKey().map(k -> DataResult.success(k.location())).orElseGet(() -> DataResult.error(() -> "Unregistered holder in " + key())));
    }

    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        @SuppressWarnings("unchecked") Registry<T> typed = (Registry<T>) registry;
        typed.register(ResourceKey.create(typed.key(), id), value);
        return value;
    }

    static <T> T register(Registry<? super T> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    default HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
        // Each call builds a new set that reads the tag at use, where Minecraft keeps one set for
        // each tag.
        return new HolderSet.Named<>(tag, () -> {
            java.util.List<Holder<T>> holders = new java.util.ArrayList<>();
            getTagOrEmpty(tag).forEach(holders::add);
            return holders;
        });
    }

    /** The tag's entries, or nothing when it has none. */
    default Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        HolderSet.Named<T> set = getOrCreateTag(tag);
        // A tag that is defined but has no entries also gives empty here; Minecraft returns it.
        return set.size() == 0 ? Optional.empty() : Optional.of(set);
    }

    default HolderGetter<T> asLookup() { return this::getHolder; }

    /** The entries as holders, numbered like the values. */
    default IdMap<Holder<T>> asHolderIdMap() {
        Registry<T> self = this;
        return new IdMap<>() {
            @Override public int getId(Holder<T> holder) { return self.getId(holder.value()); }
            @Override public Holder<T> byId(int id) { return self.wrapAsHolder(self.byId(id)); }
            @Override public java.util.Iterator<Holder<T>> iterator() { return self.stream().map(self::wrapAsHolder).iterator(); }
        };
    }

    default Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) { return getHolder(key); }
}
