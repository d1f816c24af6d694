package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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
    public static final TagKey<Biome> DODO_ISLAND_GENERATES = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island_generates"));

    private static TagKey<Block> block(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }

    private static TagKey<Item> item(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }
}
