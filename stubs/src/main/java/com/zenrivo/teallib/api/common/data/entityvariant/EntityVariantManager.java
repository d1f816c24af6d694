// Stand-in for the helper library's EntityVariantManager: the entity variants of the data packs
// (data/<ns>/entity_variants/**.json: type, id, an optional spawnWeight, an optional biome tag and an
// optional name tag), read from the running server's data, the natural pick among them, and the
// variant's texture.
package com.zenrivo.teallib.api.common.data.entityvariant;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class EntityVariantManager {
    private static final List<EntityVariantData> DATA = new ArrayList<>();
    private static MinecraftServer loadedFor;

    private static List<EntityVariantData> data() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != loadedFor) {
            loadedFor = server;
            DATA.clear();
            ResourceManager.classPath("data").listResources("entity_variants", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
                try (Reader reader = resource.openAsReader()) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    DATA.add(new EntityVariantData(ResourceLocation.parse(json.get("type").getAsString()), ResourceLocation.parse(json.get("id").getAsString()),
                            json.has("spawnWeight") ? Optional.of(json.get("spawnWeight").getAsInt()) : Optional.empty(),
                            json.has("biomes") ? Optional.of(TagKey.create(Registries.BIOME, ResourceLocation.parse(json.get("biomes").getAsString()))) : Optional.empty(),
                            json.has("nameTag") ? Optional.of(json.get("nameTag").getAsString()) : Optional.empty()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        return DATA;
    }

    public static boolean isValidVariant(EntityType<?> type, ResourceLocation id) {
        return data().stream().anyMatch(d -> d.type().equals(EntityType.getKey(type)) && d.id().equals(id));
    }

    /** A weighted pick among the entity type's variants that spawn naturally in its biome; the default when none does. */
    public static void getNaturallyOccurringVariant(Entity entity) {
        if (!(entity instanceof JsonVariantHolder holder)) return;
        List<EntityVariantData> candidates = data().stream().filter(d -> d.type().equals(EntityType.getKey(entity.getType())) && d.spawnWeight().orElse(0) > 0
                && d.biomes().map(tag -> entity.level().getBiome(entity.blockPosition()).is(tag)).orElse(true)).toList();
        int total = candidates.stream().mapToInt(d -> d.spawnWeight().get()).sum();
        if (total <= 0) {
            holder.setVariant(holder.getDefaultVariant());
            return;
        }
        int roll = entity.level().random.nextInt(total);
        for (EntityVariantData candidate : candidates) {
            roll -= candidate.spawnWeight().get();
            if (roll < 0) {
                holder.setVariant(candidate.id());
                return;
            }
        }
    }

    /** The first variant of the entity's type whose name tag the entity's custom name is. */
    public static Optional<EntityVariantData> getNameTagOverride(Entity entity) {
        if (!entity.hasCustomName()) return Optional.empty();
        String name = entity.getCustomName().getString();
        return data().stream().filter(d -> d.type().equals(EntityType.getKey(entity.getType())) && d.nameTag().map(name::equals).orElse(false)).findFirst();
    }

    /**
     * The variant's texture, <ns>:textures/entity/<entity>/<subfolder><entity>_<variant><extra>.png,
     * for the name tag's variant if there is one; null for an entity without variants.
     */
    public static ResourceLocation getVariantTexture(Entity entity, String subfolder, String extra) {
        if (!(entity instanceof JsonVariantHolder holder)) return null;
        String entityName = EntityType.getKey(entity.getType()).getPath();
        ResourceLocation variant = getNameTagOverride(entity).map(EntityVariantData::id).orElse(holder.getVariant());
        return ResourceLocation.fromNamespaceAndPath(variant.getNamespace(), "textures/entity/" + entityName + "/" + subfolder + entityName + "_" + variant.getPath() + extra + ".png");
    }

    public record EntityVariantData(ResourceLocation type, ResourceLocation id, Optional<Integer> spawnWeight, Optional<TagKey<Biome>> biomes, Optional<String> nameTag) {}
}
