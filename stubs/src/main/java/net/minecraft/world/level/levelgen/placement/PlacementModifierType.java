// Stand-in for Minecraft's PlacementModifierType: the kinds of placement modifiers, by id.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface PlacementModifierType<P extends PlacementModifier> {
    /**
     * Only these five ids are registered here, where the game registers many more, such as
     * height_range.
     */
    PlacementModifierType<PlacementModifier.Count> COUNT = register("count", PlacementModifier.Count.CODEC);
    PlacementModifierType<PlacementModifier.RarityFilter> RARITY_FILTER = register("rarity_filter", PlacementModifier.RarityFilter.CODEC);
    PlacementModifierType<PlacementModifier.InSquare> IN_SQUARE = register("in_square", PlacementModifier.InSquare.CODEC);
    PlacementModifierType<PlacementModifier.HeightmapPlacement> HEIGHTMAP = register("heightmap", PlacementModifier.HeightmapPlacement.CODEC);
    PlacementModifierType<PlacementModifier.BiomeFilter> BIOME_FILTER = register("biome", PlacementModifier.BiomeFilter.CODEC);

    MapCodec<P> codec();

    private static <P extends PlacementModifier> PlacementModifierType<P> register(String name, MapCodec<P> codec) {
        return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, name, () -> codec);
    }
}
