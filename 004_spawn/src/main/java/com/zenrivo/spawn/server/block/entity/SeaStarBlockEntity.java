/*
 * A sea star decoration that drifts with all the shared default tuning and only supplies
 * strawberry as its default variant.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class SeaStarBlockEntity extends SeaLifeDecoBlockEntity {

    public SeaStarBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.SEA_STAR.get(), pos, state);
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "strawberry");
    }
}
