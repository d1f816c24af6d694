// Stand-in for Minecraft's StructurePlacement: where the structures of a set may start.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

public abstract class StructurePlacement {
    public static final Codec<StructurePlacement> CODEC = BuiltInRegistries.STRUCTURE_PLACEMENT.byNameCodec().dispatch(StructurePlacement::type, StructurePlacementType::codec);

    public abstract StructurePlacementType<?> type();
}
