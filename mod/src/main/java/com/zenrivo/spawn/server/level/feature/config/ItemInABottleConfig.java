/*
 * Config record for a bottle-placing feature, decoded from a single "loot" field that names a loot
 * table.
 */
package com.zenrivo.spawn.server.level.feature.config;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * The loot table the placed bottle is filled from.
 */
public record ItemInABottleConfig(ResourceKey<LootTable> loot) implements FeatureConfiguration {
    /**
     * xmap wraps the decoded key in the record and unwraps it with loot(); codec() turns the
     * one-field map codec back into an object codec.
     */
    public static final Codec<ItemInABottleConfig> CODEC = ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("loot").xmap(ItemInABottleConfig::new, ItemInABottleConfig::loot).codec();
}
