// Stand-in for Minecraft's DefaultedMappedRegistry: a registry that answers an unknown id, value or
// number with its default entry (air for blocks and items, the pig for entity types).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    private T defaultValue() { return super.get(defaultKey); }

    @Override public T get(ResourceLocation id) { T value = super.get(id); return value == null ? defaultValue() : value; }
    @Override public T get(ResourceKey<T> key) { return super.get(key.location()); }
    @Override public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(super.get(id)); }
    @Override public ResourceLocation getKey(T value) { ResourceLocation id = super.getKey(value); return id == null ? defaultKey : id; }
    @Override public int getId(T value) { int id = super.getId(value); return id == -1 ? super.getId(defaultValue()) : id; }
    @Override public T byId(int id) { T value = super.byId(id); return value == null ? defaultValue() : value; }
}
