// Stand-in for Minecraft's StructurePlacementType: a kind of structure placement, by its codec.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface StructurePlacementType<SP extends StructurePlacement> {
    StructurePlacementType<RandomSpreadStructurePlacement> RANDOM_SPREAD = Registry.register(BuiltInRegistries.STRUCTURE_PLACEMENT, "random_spread", () -> RandomSpreadStructurePlacement.CODEC);

    MapCodec<SP> codec();
}
