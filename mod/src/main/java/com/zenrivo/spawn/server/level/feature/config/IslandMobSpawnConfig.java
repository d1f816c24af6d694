package com.zenrivo.spawn.server.level.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * How many spots around the origin are tried, how far out, and the weighted groups spawned there.
 */
public record IslandMobSpawnConfig(int attempts, int radius, List<IslandSpawnEntry> spawns) implements FeatureConfiguration {
    public static final Codec<IslandMobSpawnConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(0, 256).fieldOf("attempts").forGetter(IslandMobSpawnConfig::attempts),
            Codec.intRange(1, 64).fieldOf("radius").forGetter(IslandMobSpawnConfig::radius),
            IslandSpawnEntry.CODEC.listOf().fieldOf("spawns").forGetter(IslandMobSpawnConfig::spawns)
    ).apply(instance, IslandMobSpawnConfig::new));

    /**
     * One group: the entity type's id, its weight among the groups and the group's size range.
     */
    public record IslandSpawnEntry(ResourceLocation entityId, int weight, int minCount, int maxCount) {
        public static final Codec<IslandSpawnEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.CODEC.fieldOf("entity").forGetter(IslandSpawnEntry::entityId),
                Codec.intRange(0, Integer.MAX_VALUE).fieldOf("weight").forGetter(IslandSpawnEntry::weight),
                Codec.intRange(0, 64).fieldOf("min_count").forGetter(IslandSpawnEntry::minCount),
                Codec.intRange(0, 64).fieldOf("max_count").forGetter(IslandSpawnEntry::maxCount)
        ).apply(instance, IslandSpawnEntry::new));
    }
}
