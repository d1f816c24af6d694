/*
 * Config record for a boulder feature, decoded from JSON by a RecordCodecBuilder codec. Only
 * min_size, max_size and base_state must be present. Every other dressing may be omitted: a
 * missing state becomes Optional.empty, a missing chance becomes 0 so it is never rolled, and a
 * missing blacklist becomes an empty list.
 */
package com.zenrivo.spawn.server.level.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * The mound's size range (x width, y height, z length), its rock, and the optional dressings with
 * their chances; floor blocks in the blacklist stop the boulder.
 */
public record SmallBoulderFeatureConfig(Vec3i minSize, Vec3i maxSize, BlockStateProvider baseState, Optional<BlockStateProvider> underwaterState,
                                        Optional<BlockStateProvider> groundState, float groundReplaceChance, Optional<BlockStateProvider> horizontalLineState,
                                        Optional<BlockStateProvider> topState, Optional<BlockStateProvider> decorationState, float decorationChance,
                                        float barnacleChance, List<Block> blacklistBlocks) implements FeatureConfiguration {
    /**
     * The group's order must match the record's component order, because apply passes the decoded
     * values to the canonical constructor in that order. The three chances are limited to 0 to 1
     * by floatRange, so a value such as 1.5 fails decoding rather than being clamped. Blacklist
     * entries are block ids resolved through the block registry's name codec, so an unknown id
     * also fails decoding.
     */
    public static final Codec<SmallBoulderFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Vec3i.CODEC.fieldOf("min_size").forGetter(SmallBoulderFeatureConfig::minSize),
            Vec3i.CODEC.fieldOf("max_size").forGetter(SmallBoulderFeatureConfig::maxSize),
            BlockStateProvider.CODEC.fieldOf("base_state").forGetter(SmallBoulderFeatureConfig::baseState),
            BlockStateProvider.CODEC.optionalFieldOf("underwater_state").forGetter(SmallBoulderFeatureConfig::underwaterState),
            BlockStateProvider.CODEC.optionalFieldOf("ground_state").forGetter(SmallBoulderFeatureConfig::groundState),
            Codec.floatRange(0.0F, 1.0F).optionalFieldOf("ground_replace_chance", 0.0F).forGetter(SmallBoulderFeatureConfig::groundReplaceChance),
            BlockStateProvider.CODEC.optionalFieldOf("horizontal_line_state").forGetter(SmallBoulderFeatureConfig::horizontalLineState),
            BlockStateProvider.CODEC.optionalFieldOf("top_state").forGetter(SmallBoulderFeatureConfig::topState),
            BlockStateProvider.CODEC.optionalFieldOf("decoration_state").forGetter(SmallBoulderFeatureConfig::decorationState),
            Codec.floatRange(0.0F, 1.0F).optionalFieldOf("decoration_chance", 0.0F).forGetter(SmallBoulderFeatureConfig::decorationChance),
            Codec.floatRange(0.0F, 1.0F).optionalFieldOf("barnacle_chance", 0.0F).forGetter(SmallBoulderFeatureConfig::barnacleChance),
            BuiltInRegistries.BLOCK.byNameCodec().listOf().optionalFieldOf("blacklist_blocks", List.of()).forGetter(SmallBoulderFeatureConfig::blacklistBlocks)
    ).apply(instance, SmallBoulderFeatureConfig::new));
}
