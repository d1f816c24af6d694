// Stand-in for Minecraft's StructureProcessor: changes each block of a template as it is placed (the
// NeoForge form, which also hands it the template).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.LevelReader;

public abstract class StructureProcessor {
    public static final Codec<StructureProcessor> CODEC = BuiltInRegistries.STRUCTURE_PROCESSOR.byNameCodec().dispatch("processor_type", StructureProcessor::getType, StructureProcessorType::codec);

    /** blockInfo is the block as the template holds it; relativeBlockInfo is where and what it is to be placed. */
    public StructureTemplate.StructureBlockInfo process(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings, StructureTemplate template) {
        return relativeBlockInfo;
    }

    protected abstract StructureProcessorType<?> getType();
}
