// Stand-in for Minecraft's OverworldBiomeBuilder: the game's overworld climate entries. The
// stand-in places a few vanilla biomes by temperature and continentalness, at the surface, over
// the whole range of the other parameters.
package net.minecraft.world.level.biome;

import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceKey;

public final class OverworldBiomeBuilder {
    public void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        add(mapper, Biomes.FROZEN_OCEAN, -1.0F, -0.45F, -1.05F, -0.19F);
        add(mapper, Biomes.DEEP_OCEAN, -0.45F, 0.55F, -1.05F, -0.455F);
        add(mapper, Biomes.OCEAN, -0.45F, 0.55F, -0.455F, -0.19F);
        add(mapper, Biomes.WARM_OCEAN, 0.55F, 1.0F, -1.05F, -0.19F);
        add(mapper, Biomes.BEACH, -0.45F, 1.0F, -0.19F, -0.11F);
        add(mapper, Biomes.SNOWY_PLAINS, -1.0F, -0.15F, -0.11F, 1.0F);
        add(mapper, Biomes.PLAINS, -0.15F, 0.2F, -0.11F, 1.0F);
        add(mapper, Biomes.FOREST, 0.2F, 0.55F, -0.11F, 1.0F);
        add(mapper, Biomes.DESERT, 0.55F, 1.0F, -0.11F, 1.0F);
    }

    private static void add(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, ResourceKey<Biome> biome, float minT, float maxT, float minC, float maxC) {
        Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
        mapper.accept(Pair.of(Climate.parameters(Climate.Parameter.span(minT, maxT), full, Climate.Parameter.span(minC, maxC), full, Climate.Parameter.point(0.0F), full, 0.0F), biome));
    }
}
