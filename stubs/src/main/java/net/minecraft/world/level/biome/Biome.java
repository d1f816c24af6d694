// Stand-in for Minecraft's Biome: read from data (its temperature and the features it places by
// step); data packs and the registry name biomes by id.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class Biome {
    /**
     * This codec needs only a temperature, and features are optional; Minecraft's biome codec also
     * requires precipitation, downfall and effects fields, among others.
     */
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.FLOAT.fieldOf("temperature").forGetter(b -> b.temperature),
            PlacedFeature.LIST_OF_LISTS_CODEC.optionalFieldOf("features", List.of()).forGetter(b -> b.generationSettings.features())
    ).apply(i, Biome::new));
    public static final Codec<Holder<Biome>> CODEC = RegistryFileCodec.create(Registries.BIOME, DIRECT_CODEC);
    private final float temperature;
    private final BiomeGenerationSettings generationSettings;

    public Biome() {
        this(0.5F, List.of());
    }

    public Biome(float temperature, List<? extends Iterable<Holder<PlacedFeature>>> features) {
        this.temperature = temperature;
        this.generationSettings = new BiomeGenerationSettings(features);
    }

    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }
}
