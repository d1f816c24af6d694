/*
 * Registers, in the "spawn" namespace, the one structure placement type here, whose codec reads
 * and writes DodoIslandStructurePlacement. The entry exists only after STRUCTURES_PLACEMENTS has
 * gone through NeoForge's registry event.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.level.structure.DodoIslandStructurePlacement;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnStructurePlacementTypes {
    public static final DeferredRegister<StructurePlacementType<?>> STRUCTURE_PLACEMENTS = DeferredRegister.create(BuiltInRegistries.STRUCTURE_PLACEMENT, "spawn");

    /**
     * The outer lambda is the deferred supplier. The inner lambda is the StructurePlacementType
     * itself, whose only method returns the codec.
     */
    public static final DeferredHolder<StructurePlacementType<?>, StructurePlacementType<DodoIslandStructurePlacement>> DODO_ISLAND = STRUCTURE_PLACEMENTS.register("dodo_island", () -> () -> DodoIslandStructurePlacement.CODEC);
}
