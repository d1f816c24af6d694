package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.block.IguanaEggBlock;
import com.zenrivo.spawn.server.block.MagmaticSplatterBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("spawn");

    public static final DeferredBlock<Block> FALLEN_LEAVES = BLOCKS.registerSimpleBlock("fallen_leaves", BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).replaceable().ignitedByLava());
    public static final DeferredBlock<TallFlowerBlock> SUNFLOWER = BLOCKS.registerBlock("sunflower", TallFlowerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).ignitedByLava());

    public static final DeferredBlock<RotatedPillarBlock> ROTTEN_LOG = BLOCKS.registerBlock("rotten_log", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> ROTTEN_WOOD = BLOCKS.registerBlock("rotten_wood", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ROTTEN_LOG = BLOCKS.registerBlock("stripped_rotten_log", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ROTTEN_WOOD = BLOCKS.registerBlock("stripped_rotten_wood", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<Block> ROTTEN_PLANKS = BLOCKS.registerSimpleBlock("rotten_planks", rottenWood());
    public static final DeferredBlock<Block> CRACKED_ROTTEN_PLANKS = BLOCKS.registerSimpleBlock("cracked_rotten_planks", rottenWood());
    public static final DeferredBlock<SlabBlock> ROTTEN_SLAB = BLOCKS.registerBlock("rotten_slab", SlabBlock::new, rottenWood());
    public static final DeferredBlock<StairBlock> ROTTEN_STAIRS = BLOCKS.register("rotten_stairs", () -> new StairBlock(ROTTEN_PLANKS.get().defaultBlockState(), rottenWood()));
    public static final DeferredBlock<FenceBlock> ROTTEN_FENCE = BLOCKS.registerBlock("rotten_fence", FenceBlock::new, rottenWood());
    public static final DeferredBlock<FenceGateBlock> ROTTEN_FENCE_GATE = BLOCKS.register("rotten_fence_gate", () -> new FenceGateBlock(SpawnWoodType.ROTTEN, rottenWood()));

    public static final DeferredBlock<Block> RED_ALGAE = BLOCKS.registerSimpleBlock("red_algae", BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().instabreak().sound(SoundType.WET_GRASS));
    public static final DeferredBlock<Block> RED_ALGAE_BLOCK = BLOCKS.registerSimpleBlock("red_algae_block", BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).strength(0.1F).sound(SoundType.WET_GRASS));
    public static final DeferredBlock<Block> HAZY_ALGAE_BLOCK = BLOCKS.registerSimpleBlock("hazy_algae_block", BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).strength(0.1F).sound(SoundType.WET_GRASS));

    public static final DeferredBlock<Block> HELIOSTONE = BLOCKS.registerSimpleBlock("heliostone", BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.FIRE));
    public static final DeferredBlock<Block> BLASTED_SAND = BLOCKS.registerSimpleBlock("blasted_sand", BlockBehaviour.Properties.ofFullCopy(Blocks.SAND));

    // entities
    public static final DeferredBlock<Block> SUNSTONE = BLOCKS.registerSimpleBlock("sunstone", BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(1.5F));
    public static final DeferredBlock<Block> MOONSTONE = BLOCKS.registerSimpleBlock("moonstone", BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F));
    public static final DeferredBlock<MagmaticSplatterBlock> MAGMATIC_SPLATTER = BLOCKS.registerBlock("magmatic_splatter", MagmaticSplatterBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).noCollission().instabreak().replaceable());
    public static final DeferredBlock<IguanaEggBlock> MARINE_IGUANA_EGG = BLOCKS.register("marine_iguana_egg", () -> new IguanaEggBlock(SpawnTags.MARINE_IGUANA_EGG_LAYABLE_ON, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).noOcclusion()));

    private static BlockBehaviour.Properties rottenWood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(1.0F).sound(SoundType.WOOD).ignitedByLava();
    }
}
