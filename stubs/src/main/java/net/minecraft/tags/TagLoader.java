// Stand-in for Minecraft's TagLoader: binds the tags of the data packs (data/<ns>/tags/<registry>/...)
// to each registry. Entries are ids or "#" tag ids; an entry marked "required": false may be missing.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.LoggerFactory;

public class TagLoader {
    public static <T> void load(ResourceManager manager, MappedRegistry<T> registry) {
        String directory = "tags/" + registry.key().location().getPath();
        Map<ResourceLocation, List<JsonElement>> files = new HashMap<>();
        // Gets one file per tag id, as listResources holds one resource per id, so files for one
        // tag from several class-path roots never merge the way Minecraft merges pack files.
        manager.listResources(directory, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            ResourceLocation tag = file.withPath(path.substring(directory.length() + 1, path.length() - 5));
            // A file that fails to read or parse ends the whole load here, where Minecraft logs it
            // and carries on.
            try (Reader reader = resource.openAsReader()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                List<JsonElement> entries = files.computeIfAbsent(tag, t -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                json.getAsJsonArray("values").forEach(entries::add);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
        for (ResourceLocation tag : files.keySet()) {
            Set<Holder<T>> holders = resolve(tag, files, registry, new HashSet<>());
            if (holders != null) tags.put(TagKey.create(registry.key(), tag), new ArrayList<>(holders));
        }
        registry.bindTags(tags);
    }

    private static <T> Set<Holder<T>> resolve(ResourceLocation tag, Map<ResourceLocation, List<JsonElement>> files, MappedRegistry<T> registry, Set<ResourceLocation> visiting) {
        if (!visiting.add(tag)) throw new IllegalStateException("Tag cycle through " + tag);
        Set<Holder<T>> out = new LinkedHashSet<>();
        for (JsonElement element : files.getOrDefault(tag, List.of())) {
            String id = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
            boolean required = !element.isJsonObject() || !element.getAsJsonObject().has("required") || element.getAsJsonObject().get("required").getAsBoolean();
            Set<Holder<T>> found = new LinkedHashSet<>();
            if (id.startsWith("#")) {
                ResourceLocation inner = ResourceLocation.parse(id.substring(1));
                if (files.containsKey(inner)) found = resolve(inner, files, registry, visiting);
                else found = null;
            } else {
                registry.getHolder(ResourceLocation.parse(id)).ifPresent(found::add);
            }
            if (found == null || found.isEmpty() && !id.startsWith("#")) {
                if (required) {
                    LoggerFactory.getLogger(TagLoader.class).error("Couldn't load tag {} of {}: missing {}", tag, registry.key().location(), id);
                    visiting.remove(tag);
                    return null;
                }
                continue;
            }
            out.addAll(found);
        }
        visiting.remove(tag);
        return out;
    }
}
