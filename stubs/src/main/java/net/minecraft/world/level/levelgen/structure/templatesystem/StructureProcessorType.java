// Stand-in for Minecraft's StructureProcessorType: a kind of template processor, by its codec; and
// the codecs of processor lists (worldgen/processor_list: "processors").
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;

public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<StructureProcessorList> LIST_OBJECT_CODEC = StructureProcessor.CODEC.listOf().fieldOf("processors").xmap(StructureProcessorList::new, StructureProcessorList::list).codec();
    Codec<Holder<StructureProcessorList>> LIST_CODEC = RegistryFileCodec.create(Registries.PROCESSOR_LIST, LIST_OBJECT_CODEC);

    MapCodec<P> codec();
}
