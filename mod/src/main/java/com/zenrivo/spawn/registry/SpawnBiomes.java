package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * The mod's biomes the code names; they are data (data/spawn/worldgen/biome), as are the island
 * biomes that only the structures' data names.
 */
public class SpawnBiomes {
    public static final ResourceKey<Biome> SEAGRASS_MEADOW = key("seagrass_meadow");
    public static final ResourceKey<Biome> ROCKY_SHORE = key("rocky_shore");
    public static final ResourceKey<Biome> DEEP_WARM_OCEAN = key("deep_warm_ocean");
    public static final ResourceKey<Biome> DODO_ISLAND = key("dodo_island");

    private static ResourceKey<Biome> key(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("spawn", name));
    }
}
