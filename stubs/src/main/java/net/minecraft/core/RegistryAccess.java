// Stand-in for Minecraft's RegistryAccess: the built-in registries and the data-driven ones loaded
// from data packs.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Registries by key, with data-pack registries checked before the built-in ones.
 */
public interface RegistryAccess extends HolderLookup.Provider {
    /**
     * Keys not added fall through to the built-in registries, so EMPTY still finds them here,
     * while Minecraft's EMPTY holds no registries.
     */
    Frozen EMPTY = new Frozen();

    @SuppressWarnings("unchecked")
    default <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.ofNullable((Registry<E>) (Registry<?>) BuiltInRegistries.REGISTRY.get(key.location()));
    }

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return registry(key);
    }

    class Frozen implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> dataRegistries = new HashMap<>();

        public <T> void addRegistry(ResourceKey<? extends Registry<T>> key, Registry<T> registry) {
            dataRegistries.put(key, registry);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<E> data = (Registry<E>) dataRegistries.get(key);
            return data != null ? Optional.of(data) : RegistryAccess.super.registry(key);
        }

        public java.util.Collection<Registry<?>> dataRegistries() { return dataRegistries.values(); }
    }
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { return registryOrThrow(key); }
}
