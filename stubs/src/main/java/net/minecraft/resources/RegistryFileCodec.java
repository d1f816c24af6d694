// Stand-in for Minecraft's RegistryFileCodec: an entry of a data-driven registry, named by its id or
// written out in full; while the registries load, an id may name an entry read later.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;

public final class RegistryFileCodec {
    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Holder<E>> parse(DynamicOps<T> ops, T input) {
                DataResult<String> id = ops.getStringValue(input);
                if (id.isError()) return elementCodec == null ? DataResult.error(() -> "Inline elements are not allowed here") : elementCodec.parse(ops, input).map(Holder::direct);
                // Minecraft's RegistryFileCodec falls back to the element codec when the ops are
                // not RegistryOps; this stub gives an error for an id instead.
                if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't look up " + id.getOrThrow() + " without registries");
                return ResourceLocation.read(id.getOrThrow()).flatMap(loc -> registryOps.<E>registry(registryKey)
                        .flatMap(r -> r instanceof MappedRegistry<E> m ? m.getOrCreateHolder(ResourceKey.create(registryKey, loc)) : r.getHolder(ResourceKey.create(registryKey, loc))).<DataResult<Holder<E>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown element " + loc + " of " + registryKey.location())));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Holder<E> input) {
                return input.unwrapKey().map(k -> DataResult.success(ops.createString(k.location().toString()))).orElseGet(() -> elementCodec.encodeStart(ops, input.value()));
            }
        };
    }
}
