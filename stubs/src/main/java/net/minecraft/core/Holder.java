// Stand-in for Minecraft's Holder: a registry entry (or a bare value) with its key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * A registry entry or a bare value, with its key and its tags.
 */
public interface Holder<T> {
    T value();
    boolean is(TagKey<T> tag);
    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }
    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }
    default boolean isBound() { return true; }
    default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

    static <T> Holder<T> direct(T value) {
        return new Holder<>() {
            @Override public T value() { return value; }
            @Override public boolean is(TagKey<T> tag) { return false; }
            @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
        };
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        /**
         * An unbound reference returns null here, where Minecraft throws.
         */
        @Override public T value() { return value; }
        void bindValue(T value) { this.value = value; }
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
        @Override public boolean isBound() { return value != null; }
        public Set<TagKey<T>> tags() { return tags; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }

    default boolean m_203656_(TagKey<T> tag) { return is(tag); }
}
