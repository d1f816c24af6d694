package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.block.entity.SeaBunnyBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaStarBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaUrchinBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "spawn");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaUrchinBlockEntity>> SEA_URCHIN = BLOCK_ENTITY_TYPES.register("sea_urchin", () -> BlockEntityType.Builder.of(SeaUrchinBlockEntity::new, SpawnBlocks.SEA_URCHIN.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaStarBlockEntity>> SEA_STAR = BLOCK_ENTITY_TYPES.register("sea_star", () -> BlockEntityType.Builder.of(SeaStarBlockEntity::new, SpawnBlocks.SEA_STAR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaBunnyBlockEntity>> SEA_BUNNY = BLOCK_ENTITY_TYPES.register("sea_bunny", () -> BlockEntityType.Builder.of(SeaBunnyBlockEntity::new, SpawnBlocks.SEA_BUNNY.get()).build(null));
}
