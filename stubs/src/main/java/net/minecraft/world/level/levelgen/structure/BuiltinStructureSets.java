// Stand-in for Minecraft's BuiltinStructureSets: the keys of the vanilla structure sets the code names.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface BuiltinStructureSets {
    ResourceKey<StructureSet> OCEAN_MONUMENTS = ResourceKey.create(Registries.STRUCTURE_SET, ResourceLocation.withDefaultNamespace("ocean_monuments"));
}
