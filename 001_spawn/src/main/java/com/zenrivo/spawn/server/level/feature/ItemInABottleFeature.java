/*
 * Places a single item-in-a-bottle block at the feature origin when that cell holds a water
 * source, air or a replaceable block. It then gives the new block entity a loot table seeded from
 * the placement random.
 */
package com.zenrivo.spawn.server.level.feature;

import com.mojang.serialization.Codec;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.server.block.ItemInABottleBlock;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.level.feature.config.ItemInABottleConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.material.Fluids;

public class ItemInABottleFeature extends Feature<ItemInABottleConfig> {

    public ItemInABottleFeature(Codec<ItemInABottleConfig> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<ItemInABottleConfig> context) {
        WorldGenLevel level = context.level();
        BlockPos pos = context.origin();
        BlockState state1 = level.getBlockState(pos);
        // Only a water source counts, so the bottle is waterlogged in still water and dry in air
        // or in other replaceable cells.
        boolean waterlogged = state1.getFluidState().isSourceOfType(Fluids.WATER);

        if (waterlogged || state1.isAir() || state1.canBeReplaced()) {
            BlockState placed = SpawnBlocks.ITEM_IN_A_BOTTLE.get().defaultBlockState().setValue(ItemInABottleBlock.WATERLOGGED, waterlogged);
            // If the block cannot survive at this spot, nothing is written and placement reports
            // failure.
            if (placed.canSurvive(level, pos)) {
                level.setBlock(pos, placed, Block.UPDATE_ALL);
                // The loot table is attached only when the written cell holds the expected block
                // entity; placement still reports success otherwise.
                if (level.getBlockEntity(pos) instanceof ItemInABottleBlockEntity blockEntity) {
                    // A fresh seed for each placement gives each bottle its own loot roll.
                    blockEntity.setLootTable(context.config().loot(), context.random().nextLong());
                }
                return true;
            }
        }
        return false;
    }
}
