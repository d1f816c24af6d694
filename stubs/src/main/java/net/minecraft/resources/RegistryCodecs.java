// Stand-in for Minecraft's RegistryCodecs: a set of registry entries in data, as one id, a list of
// ids or a "#" tag (whose contents are read when the set is used, after the tags are loaded).
package net.minecraft.resources;

import java.util.ArrayList;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;

public final class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        Codec<Holder<E>> holder = RegistryFileCodec.create(registryKey, elementCodec);
        return new Codec<>() {
            @Override
            public <T> DataResult<HolderSet<E>> parse(DynamicOps<T> ops, T input) {
                String id = ops.getStringValue(input).result().orElse("");
                if (id.startsWith("#") && ops instanceof RegistryOps<T> registryOps) {
                    // Unlike Minecraft, a tag id is only read here when the ops are RegistryOps;
                    // otherwise the "#" string goes on to the single-id parse below.
                    return registryOps.<E>registry(registryKey).<DataResult<HolderSet<E>>>map(r -> DataResult.success(r.getOrCreateTag(TagKey.create(registryKey, ResourceLocation.parse(id.substring(1))))))
                            .orElseGet(() -> DataResult.error(() -> "No registry " + registryKey.location()));
                }
                if (!id.isEmpty()) return holder.parse(ops, input).map(HolderSet::direct);
                return holder.listOf().parse(ops, input).map(HolderSet.Direct::new);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, HolderSet<E> input) {
                if (input instanceof HolderSet.Named<E> named) return DataResult.success(ops.createString("#" + named.key().location()));
                return holder.listOf().encodeStart(ops, new ArrayList<>(input.holders()));
            }
        };
    }

    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        return homogeneousList(registryKey, null);
    }
}
