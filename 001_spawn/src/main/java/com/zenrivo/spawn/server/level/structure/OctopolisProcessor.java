/*
 * Rewrites each block of a structure template as it is placed, so that the parts below a fixed
 * water line come out submerged. process tests the block's state and Y against SEA_LEVEL in a set
 * order, and the first rule that matches returns. Big sea pickles get their tip and waterlogged
 * values. Dead coral in a warm ocean biome becomes its living form. Any other air below the line
 * becomes water, and any other waterloggable block below it is waterlogged. All remaining blocks
 * pass through unchanged.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.zenrivo.spawn.registry.SpawnStructureProcessors;
import com.zenrivo.spawn.server.block.BigSeaPickleBlock;
import com.zenrivo.spawn.server.block.state.properties.BigSeaPickleType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.jetbrains.annotations.NotNull;

public class OctopolisProcessor extends StructureProcessor {
    /**
     * Every underwater test here compares against this fixed height rather than the generator's
     * sea level. A block counts as underwater at Y 62 or lower, so Y 63 itself stays dry.
     */
    private static final int SEA_LEVEL = 63;
    /**
     * The processor has no configurable fields, so decoding just builds a new instance.
     */
    public static final MapCodec<OctopolisProcessor> CODEC = MapCodec.unit(OctopolisProcessor::new);
    @Override
    public StructureTemplate.StructureBlockInfo process(
            LevelReader level,
            BlockPos offset,
            BlockPos pos,
            StructureTemplate.StructureBlockInfo blockInfo,
            StructureTemplate.StructureBlockInfo relativeBlockInfo,
            StructurePlaceSettings settings,
            @Nullable StructureTemplate template
    ) {
        BlockState state = relativeBlockInfo.state();
        if (state.getBlock() instanceof BigSeaPickleBlock) {
            // shouldTipBeTrue is given whether the pickle sits below the line and whether its TYPE
            // is SINGLE. This branch always returns, so pickles never reach the generic water
            // rules further down.
            boolean tip = BigSeaPickleBlock.shouldTipBeTrue(relativeBlockInfo.pos().getY() < SEA_LEVEL, state.getValue(BigSeaPickleBlock.TYPE) == BigSeaPickleType.SINGLE, level, relativeBlockInfo.pos());
                return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.pos(), state.setValue(BigSeaPickleBlock.TIP, tip).setValue(BlockStateProperties.WATERLOGGED, relativeBlockInfo.pos().getY() < SEA_LEVEL), relativeBlockInfo.nbt());
        } else if (level.getBiome(offset).is(Biomes.WARM_OCEAN) && relativeBlockInfo.pos().getY() < SEA_LEVEL) {
            // Underwater dead coral in warm oceans is swapped for its living counterpart
            ResourceLocation location = BuiltInRegistries.BLOCK.getKey(state.getBlock());
            // The living id is the dead id with "dead_" removed; for example,
            // dead_brain_coral_wall_fan becomes brain_coral_wall_fan. An id with no registered
            // block resolves to the block registry's default, air, which the isAir check on the
            // next line rejects.
            BlockState aliveState = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(location.getNamespace(), location.getPath().replace("dead_", ""))).defaultBlockState();
            if (location.getPath().contains("coral") && location.getPath().startsWith("dead_") && !aliveState.isAir()) {
                // Properties that both states share, such as a wall fan's FACING, are copied
                // across so the swap keeps the block's orientation.
                for (Property<?> property : state.getProperties()) {
                    if (aliveState.hasProperty(property) && state.hasProperty(property)) {
                        if (!property.equals(BlockStateProperties.WATERLOGGED)) {
                            aliveState = copyProperty(aliveState, state, property);
                        } else {
                            // WATERLOGGED comes from the Y test rather than from the template, and
                            // inside this branch that test always holds.
                            aliveState = aliveState.setValue(BlockStateProperties.WATERLOGGED, relativeBlockInfo.pos().getY() < SEA_LEVEL);
                        }
                    }
                }
                return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.pos(), aliveState, relativeBlockInfo.nbt());
            }
        }

        // Blocks that no earlier rule returned for end up here, including warm-ocean blocks that
        // are not dead coral. For example, template air at Y 40 is placed as default water.
        if (state.isAir() && relativeBlockInfo.pos().getY() < SEA_LEVEL) {
            return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.pos(), Blocks.WATER.defaultBlockState(), relativeBlockInfo.nbt());
        }
        if (state.hasProperty(BlockStateProperties.WATERLOGGED) && relativeBlockInfo.pos().getY() < SEA_LEVEL) {
            return new StructureTemplate.StructureBlockInfo(relativeBlockInfo.pos(), state.setValue(BlockStateProperties.WATERLOGGED, true), relativeBlockInfo.nbt());
        }
        return relativeBlockInfo;
    }


    /**
     * Binds the wildcard Property<?> to a concrete T so that getValue and setValue type-check
     * together.
     */
    private static <T extends Comparable<T>> BlockState copyProperty(BlockState to, BlockState from, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }

    @Override
    protected @NotNull StructureProcessorType<?> getType() {
        return SpawnStructureProcessors.OCTOPOLIS_PROCESSOR.get();
    }

}
