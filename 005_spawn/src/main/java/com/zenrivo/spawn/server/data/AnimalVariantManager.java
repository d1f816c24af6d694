/*
 * Keeps the animal variant entries loaded from "animal_variants" JSON data and answers spawn,
 * texture and scale queries for entities that implement JsonVariantHolder. apply rebuilds DATA on
 * each reload. onDatapackSync packs the entries into a BiMap and sends it in a packet, and
 * synchronizeRegistryForClient replaces DATA with a received map. The static helpers that read
 * DATA reach it through Spawn.PROXY.getAnimalVariantManager(). Spawning stores a weighted entry's
 * id and scale on the entity, while a matching name-tag entry overrides texture and scale each
 * time they are looked up.
 */
package com.zenrivo.spawn.server.data;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;
import com.zenrivo.spawn.server.network.AnimalVariantSyncPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;

public class AnimalVariantManager extends SimpleJsonResourceReloadListener {

    /**
     * Default Gson settings, handed to the parent reload listener along with the "animal_variants"
     * directory name.
     */
    public static final Gson GSON_INSTANCE = new GsonBuilder().create();
    /**
     * Holds entries in insertion order, and the first-match lookups below depend on that order.
     */
    public final List<AnimalVariantData> DATA = Lists.newArrayList();

    public AnimalVariantManager() {
        super(GSON_INSTANCE, "animal_variants");
    }

    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
        // Clearing first makes a reload replace the list rather than append to it, so entries from
        // removed files disappear.
        DATA.clear();
        object.forEach((resourceLocation, jsonElement) -> {
            // A file that fails to decode is logged with its resource location and skipped, so one
            // bad file does not stop the others from loading.
            AnimalVariantData data = AnimalVariantData.CODEC.parse(JsonOps.INSTANCE, jsonElement)
                    .result()
                    .orElseGet(() -> {
                        Spawn.LOGGER.error("Failed to read animal variant entry for resource {}", resourceLocation);
                        return null;
                    });
            if (data != null) {
                DATA.add(data);
            }
        });
        Spawn.LOGGER.info("Loaded {} animal variants", DATA.size());
    }

    /**
     * DATA order afterwards follows the received map's iteration order rather than the sender's
     * list order, and that changes which entry first-match lookups return.
     */
    public void synchronizeRegistryForClient(BiMap<ResourceLocation, AnimalVariantData> newData) {
        DATA.clear();
        DATA.addAll(newData.values());
    }

    public void onDatapackSync(@Nullable ServerPlayer player) {
        // With no entries, no packet is sent at all.
        if (DATA.isEmpty()) return;
        BiMap<ResourceLocation, AnimalVariantData> registryMap = HashBiMap.create();
        for (AnimalVariantData data : DATA) {
            ResourceLocation typeKey = BuiltInRegistries.f_256780_.m_7981_(data.type);
            // The key joins both parts of the type's location and both parts of the variant id,
            // with "-" and "/" between them, so equal ids under different types get distinct keys;
            // a later entry with the same key replaces the earlier one.
            ResourceLocation uniqueId = new ResourceLocation(typeKey.m_135827_(), typeKey.m_135815_() + "-" + data.id.m_135827_() + "/" + data.id.m_135815_());
            registryMap.put(uniqueId, data);
        }
        // A null player broadcasts to every connected player; otherwise only that player receives
        // the packet.
        if (player == null) {
            PacketDistributor.sendToAllPlayers(new AnimalVariantSyncPacket(registryMap));
        } else {
            PacketDistributor.sendToPlayer(player, new AnimalVariantSyncPacket(registryMap));
        }
    }

    /**
     * Linear scan by id alone, ignoring type: if two entries share an id, the earlier one in DATA
     * wins; an unknown id gives null.
     */
    public static @Nullable AnimalVariantData get(ResourceLocation id) {
        for (AnimalVariantData data : Spawn.PROXY.getAnimalVariantManager().DATA) {
            if (data.id().equals(id)) return data;
        }
        return null;
    }

    /**
     * An entry counts once even when both its type and its childType equal the given type.
     */
    public static int getVariantCountFor(EntityType<?> type) {
        int count = 0;
        for (AnimalVariantData data : Spawn.PROXY.getAnimalVariantManager().DATA) {
            if (data == null) continue;
            if (data.type().equals(type) || (data.childType().isPresent() && data.childType().get().equals(type))) {
                count++;
            }
        }
        return count;
    }


    public static boolean isValidVariant(ResourceLocation id) {
        return get(id) != null;
    }

    /**
     * Returns nothing; the chosen variant is written into the entity. Entities that are not
     * JsonVariantHolder are left unchanged.
     */
    public static void getNaturallyOccurringVariant(Entity entity) {
        if (entity instanceof JsonVariantHolder variantHolder) {
            // Biome and height limits are sampled once at the entity's current position and
            // captured by both filters.
            Holder<Biome> holder = entity.m_9236_().m_204166_(entity.m_20183_());
            int yLevel = entity.m_20183_().m_123342_();
            int maxYLevel = entity.m_9236_().m_151558_();
            int minYLevel = entity.m_9236_().m_141937_();

            // First pass keeps only entries whose location matches this biome. The height window
            // excludes its bottom and includes its top, and a missing bound falls back to the
            // world limit; for example, min 0 and max 64 accept y from 1 through 64.
            List<WeightedEntry> weightedEntries = buildWeightedEntries(entity, data ->
                    data.location().isPresent()
                            && data.location().get().matchesBiome(holder)
                            && yLevel <= data.maxSpawnHeight().orElse(maxYLevel)
                            && yLevel > data.minSpawnHeight().orElse(minYLevel)
            );

            // Entries without a location are used only when no biome-specific entry qualifies, so
            // a specific match always shadows the generic ones.
            if (weightedEntries.isEmpty()) {
                weightedEntries = buildWeightedEntries(entity, data ->
                        data.location().isEmpty()
                                && yLevel <= data.maxSpawnHeight().orElse(maxYLevel)
                                && yLevel > data.minSpawnHeight().orElse(minYLevel)
                );
            }

            WeightedEntry variant = chooseWeightedVariant(weightedEntries, entity);
            if (variant != null) {
                variantHolder.setVariant(variant.id());
                variantHolder.setVariantScale(variant.scale());
            } else {
                // This fallback resets the variant id but leaves any previously stored scale as it
                // was.
                variantHolder.setVariant(variantHolder.getDefaultVariant());
            }
        }
    }

    private static WeightedEntry chooseWeightedVariant(List<WeightedEntry> entries, Entity entity) {
        if (entries.isEmpty()) return null;
        int totalWeight = entries.stream().mapToInt(WeightedEntry::weight).sum();
        RandomSource random;
        // When the mod "c2me" is loaded, a new random source is created instead of using the
        // level's shared one.
        if (ModList.get().isLoaded("c2me")) {
            random = RandomSource.m_216327_();
        } else {
            random = entity.m_9236_().f_46441_;
        }
        // A zero total weight yields null, which sends the caller to the default variant.
        if (totalWeight <= 0) return null;
        // Example: weights 3 and 1 give a total of 4 and a draw from 0 to 3; draws 0 to 2 fall
        // under the first cumulative bound of 3, and draw 3 falls under 4 and picks the second
        // entry.
        int randomWeight = random.m_188503_(totalWeight);
        int cumulativeWeight = 0;
        for (WeightedEntry entry : entries) {
            cumulativeWeight += entry.weight();
            if (randomWeight < cumulativeWeight) return entry;
        }
        return null;
    }

    private static List<WeightedEntry> buildWeightedEntries(Entity entity, Predicate<AnimalVariantData> filter) {
        List<WeightedEntry> weightedEntries = new ArrayList<>();
        for (AnimalVariantData data : Spawn.PROXY.getAnimalVariantManager().DATA) {
            // Entries without a spawnWeight and entries with a name tag are never picked by
            // natural spawning; name-tag entries apply only through getNameTagOverride.
            if (matchesEntityType(entity, data) && filter.test(data) && data.spawnWeight().isPresent() && data.nameTag().isEmpty()) {
                weightedEntries.add(new WeightedEntry(data.id(), data.scale(), data.spawnWeight().get()));
            }
        }
        return weightedEntries;
    }

    private static boolean matchesEntityType(Entity entity, AnimalVariantData data) {
        // Either the adult type or the optional childType matches, so one entry covers both forms
        // of the animal.
        return entity.m_6095_().equals(data.type()) || (data.childType().isPresent() && entity.m_6095_().equals(data.childType().get()));
    }

    /**
     * Returns the first entry in DATA order that matches the entity's type and whose name-tag rule
     * accepts what entity.m_7755_() returns.
     */
    public static Optional<AnimalVariantData> getNameTagOverride(Entity entity) {
        if (!Spawn.PROXY.getAnimalVariantManager().DATA.isEmpty()) {
            for (AnimalVariantData data : Spawn.PROXY.getAnimalVariantManager().DATA) {
                if (data == null || !matchesEntityType(entity, data) || data.nameTag().isEmpty()) continue;
                if (data.nameTag().get().matches(entity.m_7755_())) return Optional.of(data);
            }
        }
        return Optional.empty();
    }

    /**
     * Builds textures/entity/E/ + subfolder + E_P + extra + ".png" under the variant's namespace.
     * With E "cow", subfolder "baby/", variant parts "spawn" and "mossy" and extra "", this gives
     * spawn:textures/entity/cow/baby/cow_mossy.png. No separator is added after subfolder, so the
     * subfolder must carry its own trailing "/". Non-holders get null.
     */
    public static ResourceLocation getVariantTexture(Entity entity, String subfolder, String extra) {
        if (entity instanceof JsonVariantHolder variantHolder) {
            String entityName = BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_()).m_135815_();
            // A matching name-tag entry supplies the id; otherwise the variant stored on the
            // entity is used.
            return getNameTagOverride(entity)
                    .map(data -> new ResourceLocation(data.id().m_135827_(), "textures/entity/" + entityName + "/" + subfolder + entityName + "_" + data.id().m_135815_() + extra + ".png"))
                    .orElseGet(() -> new ResourceLocation(variantHolder.getVariant().m_135827_(), "textures/entity/" + entityName + "/" + subfolder + entityName + "_" + variantHolder.getVariant().m_135815_() + extra + ".png"));
        }
        return null;
    }

    public static float getVariantScale(Entity entity) {
        if (entity instanceof JsonVariantHolder variantHolder) {
            // A name-tag entry's scale wins over the stored scale; entities that are not holders
            // always get 1.0.
            return getNameTagOverride(entity).map(AnimalVariantData::scale).orElse(variantHolder.getVariantScale());
        }
        return 1.0F;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> object, ResourceManager manager, ProfilerFiller filler) {
        // Forwards the overridden parent hook to apply, so the parsed map replaces DATA.
        apply(object, manager, filler);
    }

    public record AnimalVariantData(EntityType<?> type, Optional<EntityType<?>> childType, ResourceLocation id,
                                    Optional<CodecUtils.Location> location, Optional<Integer> spawnWeight, Optional<Integer> maxSpawnHeight,
                                    Optional<Integer> minSpawnHeight, float scale, Optional<CodecUtils.NameTagRule> nameTag, boolean hidden) {
        /**
         * type and id are required; a missing scale defaults to 1.0 and a missing hidden to false,
         * and every other absent field becomes an empty Optional.
         */
        public static final Codec<AnimalVariantData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BuiltInRegistries.f_256780_.m_194605_().fieldOf("type").forGetter(AnimalVariantData::type),
                BuiltInRegistries.f_256780_.m_194605_().optionalFieldOf("childType").forGetter(AnimalVariantData::childType),
                ResourceLocation.f_135803_.fieldOf("id").forGetter(AnimalVariantData::id),
                CodecUtils.Location.CODEC.optionalFieldOf("location").forGetter(AnimalVariantData::location),
                Codec.INT.optionalFieldOf("spawnWeight").forGetter(AnimalVariantData::spawnWeight),
                Codec.INT.optionalFieldOf("maxSpawnHeight").forGetter(AnimalVariantData::maxSpawnHeight),
                Codec.INT.optionalFieldOf("minSpawnHeight").forGetter(AnimalVariantData::minSpawnHeight),
                Codec.FLOAT.fieldOf("scale").orElse(1.0f).forGetter(AnimalVariantData::scale),
                CodecUtils.NameTagRule.CODEC.optionalFieldOf("nameTag").forGetter(AnimalVariantData::nameTag),
                Codec.BOOL.fieldOf("hidden").orElse(false).forGetter(AnimalVariantData::hidden)
        ).apply(instance, AnimalVariantData::new));

        /**
         * Fields are read in exactly the order toNetwork writes them, so a change to either method
         * must be mirrored in the other.
         */
        public static AnimalVariantData fromNetwork(FriendlyByteBuf buf) {
            EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(buf.m_130281_());
            Optional<EntityType<?>> childType = buf.readBoolean() ? Optional.of(BuiltInRegistries.f_256780_.m_7745_(buf.m_130281_())) : Optional.empty();
            ResourceLocation id = buf.m_130281_();
            Optional<CodecUtils.Location> location = CodecUtils.Location.readLocation(buf);
            Optional<Integer> spawnWeight = CodecUtils.readOptionalInt(buf);
            Optional<Integer> maxSpawnHeight = CodecUtils.readOptionalInt(buf);
            Optional<Integer> minSpawnHeight = CodecUtils.readOptionalInt(buf);
            float scale = buf.readFloat();
            Optional<CodecUtils.NameTagRule> nameTag = Optional.empty();
            // The name tag arrives as a presence flag, then ignoreCase, a count, and that many
            // strings.
            if (buf.readBoolean()) {
                boolean ignoreCase = buf.readBoolean();
                int size = buf.m_130242_();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    names.add(buf.m_130277_());
                }
                nameTag = Optional.of(new CodecUtils.NameTagRule(names, ignoreCase));
            }
            boolean hidden = buf.readBoolean();

            return new AnimalVariantData(type, childType, id, location, spawnWeight, maxSpawnHeight, minSpawnHeight, scale, nameTag, hidden);
        }

        public void toNetwork(FriendlyByteBuf buf) {
            buf.m_130085_(BuiltInRegistries.f_256780_.m_7981_(type));
            buf.writeBoolean(childType.isPresent());
            childType.ifPresent(t -> buf.m_130085_(BuiltInRegistries.f_256780_.m_7981_(t)));
            buf.m_130085_(id);
            CodecUtils.Location.writeLocation(buf, location);
            CodecUtils.writeOptionalInt(buf, spawnWeight);
            CodecUtils.writeOptionalInt(buf, maxSpawnHeight);
            CodecUtils.writeOptionalInt(buf, minSpawnHeight);
            buf.writeFloat(scale);
            // The flag goes first so the reader knows whether the ignoreCase, count and names
            // follow.
            buf.writeBoolean(nameTag.isPresent());
            nameTag.ifPresent(rule -> {
                buf.writeBoolean(rule.ignoreCase());
                buf.m_130130_(rule.names().size());
                for (String s : rule.names()) {
                    buf.m_130070_(s);
                }
            });
            buf.writeBoolean(hidden);
        }

    }

    /**
     * Candidate for the weighted draw, carrying only what is stored on the entity once it is
     * chosen.
     */
    public record WeightedEntry(ResourceLocation id, float scale, int weight) {
    }

}
