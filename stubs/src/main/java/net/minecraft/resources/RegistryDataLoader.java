// Stand-in for Minecraft's RegistryDataLoader: fills a data-driven registry from the data packs'
// data/<ns>/<registry path>/*.json files, parsed with the element's codec, when the server starts.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.ResourceManager;

public class RegistryDataLoader {
    public static <T> void load(ResourceManager manager, RegistryAccess.Frozen access, ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        String directory = key.location().getPath();
        manager.listResources(directory, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            ResourceLocation id = file.withPath(file.getPath().substring(directory.length() + 1, file.getPath().length() - 5));
            try (Reader reader = resource.openAsReader()) {
                JsonElement json = JsonParser.parseReader(reader);
                registry.register(ResourceKey.create(key, id), codec.parse(JsonOps.INSTANCE, json).getOrThrow());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        access.addRegistry(key, registry);
    }
}
