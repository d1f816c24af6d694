/*
 * Registers two structure processor types in the "spawn" namespace. Each is a
 * StructureProcessorType whose only method hands back its processor's codec. That codec lets
 * structure data name the processor and have it decoded into BiomeSetterProcessor or
 * OctopolisProcessor.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.level.structure.BiomeSetterProcessor;
import com.zenrivo.spawn.server.level.structure.OctopolisProcessor;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnStructureProcessors {
    public static final DeferredRegister<StructureProcessorType<?>> PROCESSORS = DeferredRegister.create(BuiltInRegistries.STRUCTURE_PROCESSOR, "spawn");

    /**
     * The ids become spawn:biome_setter_processor and spawn:octopolis_processor. The holders are
     * bound only when the register's registry event runs, so read them with get() after
     * registration.
     */
    public static final DeferredHolder<StructureProcessorType<?>, StructureProcessorType<BiomeSetterProcessor>> BIOME_SETTER_PROCESSOR = PROCESSORS.register("biome_setter_processor", () -> () -> BiomeSetterProcessor.CODEC);
    public static final DeferredHolder<StructureProcessorType<?>, StructureProcessorType<OctopolisProcessor>> OCTOPOLIS_PROCESSOR = PROCESSORS.register("octopolis_processor", () -> () -> OctopolisProcessor.CODEC);
}
