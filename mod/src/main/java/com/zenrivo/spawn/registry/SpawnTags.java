/*
 * Holds tag keys in the "spawn" namespace for items, blocks, biomes and entity types. Game code
 * tests membership against these keys, and tag JSON files fill them. Creating a TagKey only names
 * the tag, so a key with no matching file simply matches nothing. Three private helpers build the
 * item, block and entity keys, each fixing the namespace to "spawn". The two biome keys are built
 * inline.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class SpawnTags {
    public static final TagKey<Item> FLY_TEMPTS = item("fly_tempts");
    public static final TagKey<Item> CATCHES_OCTOPUS = item("catches_octopus");

    // worldgen
    public static final TagKey<Block> DEEP_CORAL_BLOCKS = block("deep_coral_blocks");
    public static final TagKey<Block> DEEP_CORALS = block("deep_corals");
    public static final TagKey<Block> DEEP_WALL_CORALS = block("deep_wall_corals");
    public static final TagKey<Block> REPLACEABLE_BY_BOULDER = block("replaceable_by_boulder");
    /**
     * Built inline because no biome helper exists. Its path, dodo_island_generates, must match the
     * name of the biome tag file.
     */
    public static final TagKey<Biome> DODO_ISLAND_GENERATES = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island_generates"));

    /**
     * Called from field initialisers both above and below it. This works because static methods
     * are usable before any static field is initialised, and this helper reads no field.
     */
    private static TagKey<Block> block(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }

    // entities
    public static final TagKey<Item> COASTAL_CRAB_FEEDS = item("coastal_crab_feeds");
    public static final TagKey<Item> COASTAL_CRAB_TEMPTS = item("coastal_crab_tempts");
    public static final TagKey<Item> PACIFIES_SPIDER_CRAB = item("pacifies_spider_crab");
    public static final TagKey<Item> MARINE_IGUANA_FOOD = item("marine_iguana_food");
    public static final TagKey<Item> HAMSTER_FOOD = item("hamster_food");
    public static final TagKey<Block> COASTAL_CRAB_BURY_BLOCKS = block("coastal_crab_bury_blocks");
    public static final TagKey<Block> IGUANA_BASKING_BLOCKS = block("iguana_basking_blocks");
    /**
     * A second inline biome key, so this string is the only place its path is set.
     */
    public static final TagKey<Biome> SPAWNS_WATER_HOSTILES_ON_LAND = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("spawn", "spawns_water_hostiles_on_land"));
    /**
     * Entity-type tags are tested against an EntityType. spawns_flies and spawns_many_flies are
     * separate tags, so a type listed in both matches both checks.
     */
    public static final TagKey<EntityType<?>> HUNTED_BY_BARRACUDAS = entity("hunted_by_barracudas");
    public static final TagKey<EntityType<?>> PILOT_FISH_FOLLOW = entity("pilot_fish_follow");
    public static final TagKey<EntityType<?>> PILOT_FISH_SPAWN_WITH = entity("pilot_fish_spawn_with");
    public static final TagKey<EntityType<?>> SPAWNS_FLIES = entity("spawns_flies");
    public static final TagKey<EntityType<?>> SPAWNS_MANY_FLIES = entity("spawns_many_flies");

    private static TagKey<EntityType<?>> entity(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }

    /**
     * Used by the very first fields, above its own declaration. That is legal because only fields,
     * not methods, depend on text order during static initialisation.
     */
    private static TagKey<Item> item(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }
}
