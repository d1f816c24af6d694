/*
 * Config record for the reeds feature, holding one block state provider read from a required
 * "provider" field.
 */
package com.zenrivo.spawn.server.level.feature.config;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * The reed state both halves are made from.
 */
public record ReedsFeatureConfig(BlockStateProvider provider) implements FeatureConfiguration {
    /**
     * fieldOf makes "provider" mandatory, so a config without it fails to decode.
     */
    public static final Codec<ReedsFeatureConfig> CODEC = BlockStateProvider.CODEC.fieldOf("provider").xmap(ReedsFeatureConfig::new, ReedsFeatureConfig::provider).codec();
}
