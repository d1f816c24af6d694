/*
 * Registers six structure types under the "spawn" namespace, one for each island or tide pool
 * structure class. Each StructureType is a lambda that returns its class's CODEC. Through that
 * codec, structure data naming a type such as spawn:sandy_island is decoded into the matching
 * class. The DeferredHolder fields are bound only once STRUCTURES has run its registry event, so
 * other code goes through get().
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.level.structure.ColdIslandStructure;
import com.zenrivo.spawn.server.level.structure.DodoIslandStructure;
import com.zenrivo.spawn.server.level.structure.SandyIslandStructure;
import com.zenrivo.spawn.server.level.structure.TidePoolStructure;
import com.zenrivo.spawn.server.level.structure.TropicalIslandStructure;
import com.zenrivo.spawn.server.level.structure.VolcanicIslandStructure;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnStructureTypes {
    /**
     * Every holder below is added to this single register. A new structure type needs its own line
     * here and a CODEC on its class.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(BuiltInRegistries.STRUCTURE_TYPE, "spawn");

    /**
     * The string is the registry path. Structure data refers to this entry as spawn:sandy_island,
     * so renaming it breaks existing references.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<SandyIslandStructure>> SANDY_ISLAND = STRUCTURES.register("sandy_island", () -> () -> SandyIslandStructure.CODEC);
    public static final DeferredHolder<StructureType<?>, StructureType<TropicalIslandStructure>> TROPICAL_ISLAND = STRUCTURES.register("tropical_island", () -> () -> TropicalIslandStructure.CODEC);
    public static final DeferredHolder<StructureType<?>, StructureType<TidePoolStructure>> TIDE_POOL = STRUCTURES.register("tide_pool", () -> () -> TidePoolStructure.CODEC);
    public static final DeferredHolder<StructureType<?>, StructureType<ColdIslandStructure>> COLD_ISLAND = STRUCTURES.register("cold_island", () -> () -> ColdIslandStructure.CODEC);
    public static final DeferredHolder<StructureType<?>, StructureType<VolcanicIslandStructure>> VOLCANIC_ISLAND = STRUCTURES.register("volcanic_island", () -> () -> VolcanicIslandStructure.CODEC);
    /**
     * This uses the same path, dodo_island, as the placement type in SpawnStructurePlacementTypes.
     * That does not clash because the two belong to different registries.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<DodoIslandStructure>> DODO_ISLAND = STRUCTURES.register("dodo_island", () -> () -> DodoIslandStructure.CODEC);
}
