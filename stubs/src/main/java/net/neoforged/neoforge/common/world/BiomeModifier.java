// Stand-in for NeoForge's BiomeModifier: a change to biomes read from data
// (data/<ns>/neoforge/biome_modifier), applied to every biome as the server starts, phase by phase.
// The stand-in hands it the biome's generation settings.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface BiomeModifier {
    @SuppressWarnings({"unchecked", "rawtypes"})
    Codec<BiomeModifier> DIRECT_CODEC = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.byNameCodec().dispatch(BiomeModifier::codec, codec -> (MapCodec) codec);

    void modify(Holder<Biome> biome, Phase phase, BiomeGenerationSettings generation);

    MapCodec<? extends BiomeModifier> codec();

    enum Phase {
        BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }
}
