/*
 * Registers the block entity types for the mod's blocks that carry per-block data. Each type pairs
 * a block entity constructor with exactly one block. Each supplier calls get() on a SpawnBlocks
 * holder, so those blocks must already exist when the types are built. NeoForge handles registries
 * in vanilla order, with blocks before block entity types, and that order provides this.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.block.entity.DriedHamsterBlockEntity;
import com.zenrivo.spawn.server.block.entity.HamsterWheelBlockEntity;
import com.zenrivo.spawn.server.block.entity.HeartOfTheSunBlockEntity;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.block.entity.MorayCreviceBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaBunnyBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaStarBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaUrchinBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnBlockEntityTypes {
    /**
     * The register is created against BuiltInRegistries.BLOCK_ENTITY_TYPE in the spawn namespace,
     * so each name below becomes spawn:<name>.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "spawn");

    /**
     * build(null) passes no data-fixer type, so no data-fixer upgrade is tied to this type's saved
     * data. Every entry below does the same.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaUrchinBlockEntity>> SEA_URCHIN = BLOCK_ENTITY_TYPES.register("sea_urchin", () -> BlockEntityType.Builder.of(SeaUrchinBlockEntity::new, SpawnBlocks.SEA_URCHIN.get()).build(null));
    /**
     * SpawnBlocks.SEA_STAR is built as a SeaUrchinBlock that is handed this holder. Block and type
     * point at each other only through holders and suppliers, so neither needs the other's value
     * at declaration time.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaStarBlockEntity>> SEA_STAR = BLOCK_ENTITY_TYPES.register("sea_star", () -> BlockEntityType.Builder.of(SeaStarBlockEntity::new, SpawnBlocks.SEA_STAR.get()).build(null));
    /**
     * The sea bunny is wired the same way. Its SeaLifeDecoBlock receives this holder, and this
     * type resolves the block only inside the supplier.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SeaBunnyBlockEntity>> SEA_BUNNY = BLOCK_ENTITY_TYPES.register("sea_bunny", () -> BlockEntityType.Builder.of(SeaBunnyBlockEntity::new, SpawnBlocks.SEA_BUNNY.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DriedHamsterBlockEntity>> DRIED_HAMSTER = BLOCK_ENTITY_TYPES.register("dried_hamster", () -> BlockEntityType.Builder.of(DriedHamsterBlockEntity::new, SpawnBlocks.DRIED_HAMSTER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HamsterWheelBlockEntity>> HAMSTER_WHEEL = BLOCK_ENTITY_TYPES.register("hamster_wheel", () -> BlockEntityType.Builder.of(HamsterWheelBlockEntity::new, SpawnBlocks.HAMSTER_WHEEL.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeartOfTheSunBlockEntity>> HEART_OF_THE_SUN = BLOCK_ENTITY_TYPES.register("heart_of_the_sun", () -> BlockEntityType.Builder.of(HeartOfTheSunBlockEntity::new, SpawnBlocks.HEART_OF_THE_SUN.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MorayCreviceBlockEntity>> MORAY_CREVICE = BLOCK_ENTITY_TYPES.register("moray_crevice", () -> BlockEntityType.Builder.of(MorayCreviceBlockEntity::new, SpawnBlocks.MORAY_CREVICE.get()).build(null));
    /**
     * To add a type, register it here against its block and pass the holder, unresolved, into that
     * block's constructor in SpawnBlocks, as the sea life blocks do.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ItemInABottleBlockEntity>> ITEM_IN_A_BOTTLE = BLOCK_ENTITY_TYPES.register("item_in_a_bottle", () -> BlockEntityType.Builder.of(ItemInABottleBlockEntity::new, SpawnBlocks.ITEM_IN_A_BOTTLE.get()).build(null));
}
