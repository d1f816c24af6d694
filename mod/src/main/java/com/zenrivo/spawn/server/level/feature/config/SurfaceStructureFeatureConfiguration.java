/*
 * Config record naming the structure templates a feature picks from, plus an optional processor
 * list to place them with.
 */
package com.zenrivo.spawn.server.level.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

/**
 * The templates one is picked from, and the processor list they are placed with, if any.
 */
public record SurfaceStructureFeatureConfiguration(List<ResourceLocation> structures, Optional<Holder<StructureProcessorList>> processors) implements FeatureConfiguration {
    /**
     * "structures" is required, but the codec accepts an empty list. "processors" may be omitted,
     * which gives Optional.empty. It is decoded as a holder, so it can either name a registered
     * processor list or write one inline.
     */
    public static final Codec<SurfaceStructureFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.listOf().fieldOf("structures").forGetter(SurfaceStructureFeatureConfiguration::structures),
            StructureProcessorType.LIST_CODEC.optionalFieldOf("processors").forGetter(SurfaceStructureFeatureConfiguration::processors)
    ).apply(instance, SurfaceStructureFeatureConfiguration::new));
}
