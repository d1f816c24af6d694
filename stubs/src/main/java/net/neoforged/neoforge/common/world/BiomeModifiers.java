// Stand-in for NeoForge's BiomeModifiers: the biome modifiers NeoForge brings ("neoforge:add_features").
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class BiomeModifiers {
    public static final MapCodec<AddFeaturesBiomeModifier> ADD_FEATURES = Registry.register(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, ResourceLocation.fromNamespaceAndPath("neoforge", "add_features"), AddFeaturesBiomeModifier.CODEC);

    /** Adds the features to the biomes, in the ADD phase. */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        static final MapCodec<AddFeaturesBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(AddFeaturesBiomeModifier::biomes),
                RegistryCodecs.homogeneousList(Registries.PLACED_FEATURE).fieldOf("features").forGetter(AddFeaturesBiomeModifier::features),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(AddFeaturesBiomeModifier::step)
        ).apply(i, AddFeaturesBiomeModifier::new));

        @Override
        public void modify(Holder<Biome> biome, BiomeModifier.Phase phase, BiomeGenerationSettings generation) {
            if (phase == BiomeModifier.Phase.ADD && biomes.contains(biome)) features.forEach(feature -> generation.addFeature(step, feature));
        }

        @Override public MapCodec<? extends BiomeModifier> codec() { return ADD_FEATURES; }
    }
}
