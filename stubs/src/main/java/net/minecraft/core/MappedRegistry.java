// Stand-in for Minecraft's MappedRegistry: the registry the stand-in fills, with tags bound from data.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Entries are kept by number, id and identity, with tags and holders named before registration.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // Only a repeated id is refused; registering after freeze() is not, unlike Minecraft,
        // which throws on a frozen registry.
        if (byLocation.containsKey(key.location())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        Holder.Reference<T> holder = unbound.containsKey(key.location()) ? unbound.remove(key.location()) : new Holder.Reference<>(key, value);
        holder.bindValue(value);
        byId.add(holder);
        byLocation.put(key.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override public T get(ResourceLocation id) { Holder.Reference<T> h = byLocation.get(id); return h == null ? null : h.value(); }
    @Override public T get(ResourceKey<T> key) { return get(key.location()); }
    @Override public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? null : h.key().location(); }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    @Override public int getId(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? -1 : byId.indexOf(h); }
    @Override public T byId(int id) { return id >= 0 && id < byId.size() ? byId.get(id).value() : null; }
    @Override public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byLocation.get(key.location())); }
    @Override public Iterator<T> iterator() { return byId.stream().map(Holder.Reference::value).iterator(); }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return byId.stream().collect(Collectors.toMap(Holder.Reference::key, Holder.Reference::value, (a, b) -> a, LinkedHashMap::new)).entrySet();
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }
    public Set<TagKey<T>> getTagNames() { return tags.keySet(); }

    /** Replaces every tag of this registry, and each holder's own tag set with it. */
    public void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        tags.clear();
        tags.putAll(newTags);
        byId.forEach(h -> h.tags.clear());
        newTags.forEach((tag, holders) -> holders.forEach(h -> { if (h instanceof Holder.Reference<T> r) r.tags.add(tag); }));
    }

    private final Map<ResourceLocation, Holder.Reference<T>> unbound = new LinkedHashMap<>();
    private boolean frozen;

    /** The entry, or, until the registry is frozen, a holder that the entry's registration fills. */
    public Optional<Holder.Reference<T>> getOrCreateHolder(ResourceKey<T> key) {
        Optional<Holder.Reference<T>> holder = getHolder(key);
        if (holder.isPresent() || frozen) return holder;
        return Optional.of(unbound.computeIfAbsent(key.location(), l -> new Holder.Reference<>(key, null)));
    }

    /** Ends the loading; an entry named but never registered is an error. */
    public void freeze() {
        frozen = true;
        if (!unbound.isEmpty()) throw new IllegalStateException("Unbound values in registry " + key.location() + ": " + unbound.keySet());
    }
}
