package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * What a washed-up bottle holds: brushed like a suspicious block, it gives an item of its loot
 * table (and seed), saved as "LootTable" and "LootTableSeed".
 */
public class ItemInABottleBlockEntity extends BrushableBlockEntity {
    public ItemInABottleBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** The brushable block entity is made with the suspicious blocks' type; the bottle has its own. */
    @Override
    public BlockEntityType<?> getType() {
        return SpawnBlockEntityTypes.ITEM_IN_A_BOTTLE.get();
    }

    public void setLootTable(ResourceLocation lootTable, long seed) {
        setLootTable(ResourceKey.create(Registries.LOOT_TABLE, lootTable), seed);
    }
}
