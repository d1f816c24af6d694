package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class SpawnTags {
    public static final TagKey<Item> FLY_TEMPTS = item("fly_tempts");
    public static final TagKey<Item> CATCHES_OCTOPUS = item("catches_octopus");

    private static TagKey<Item> item(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }
}
