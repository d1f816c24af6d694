package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.block.BarnacleBlock;
import com.zenrivo.spawn.server.block.BarnacleClusterBlock;
import com.zenrivo.spawn.server.block.DateLogBlock;
import com.zenrivo.spawn.server.block.DateSaplingBlock;
import com.zenrivo.spawn.server.block.DaytimeGemBlock;
import com.zenrivo.spawn.server.block.DeadSeaUrchinBlock;
import com.zenrivo.spawn.server.block.SeaLifeDecoBlock;
import com.zenrivo.spawn.server.block.SeaUrchinBlock;
import com.zenrivo.spawn.server.block.ZombifiedFlowerBlock;
import com.zenrivo.spawn.server.data.BlockRecipeManager;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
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

    // blocks
    public static final DeferredBlock<BarnacleBlock> BARNACLE = BLOCKS.registerBlock("barnacle", BarnacleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.STONE).noOcclusion());
    public static final DeferredBlock<BarnacleClusterBlock> BARNACLE_CLUSTER = BLOCKS.registerBlock("barnacle_cluster", BarnacleClusterBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(1.5F).sound(SoundType.STONE).randomTicks());
    public static final DeferredBlock<DeadSeaUrchinBlock> DEAD_SEA_URCHIN = BLOCKS.registerBlock("dead_sea_urchin", DeadSeaUrchinBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.5F).noOcclusion());
    public static final DeferredBlock<HugeMushroomBlock> STRIPPED_DATE_LOG = BLOCKS.registerBlock("stripped_date_log", HugeMushroomBlock::new, dateWood());
    public static final DeferredBlock<DateLogBlock> DATE_LOG = BLOCKS.register("date_log", () -> new DateLogBlock(STRIPPED_DATE_LOG.get().defaultBlockState(), dateWood()));
    public static final DeferredBlock<Block> DATE_LEAVES = BLOCKS.registerSimpleBlock("date_leaves", BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.2F).sound(SoundType.GRASS).noOcclusion().ignitedByLava());
    public static final DeferredBlock<DateSaplingBlock> DATE_SAPLING = BLOCKS.registerBlock("date_sapling", DateSaplingBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak().sound(SoundType.GRASS));
    public static final DeferredBlock<DaytimeGemBlock> SUNSTONE = BLOCKS.register("sunstone", () -> new DaytimeGemBlock(gem(MapColor.FIRE), BlockRecipeManager.SUNSTONE, SpawnSoundEvents.SUNSTONE_CONVERT.get()));
    public static final DeferredBlock<DaytimeGemBlock> MOONSTONE = BLOCKS.register("moonstone", () -> new DaytimeGemBlock(gem(MapColor.WATER), BlockRecipeManager.MOONSTONE, SpawnSoundEvents.MOONSTONE_CONVERT.get()));
    public static final DeferredBlock<ZombifiedFlowerBlock> ZOMBIFIED_FLOWER = BLOCKS.registerBlock("zombified_flower", ZombifiedFlowerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noOcclusion().instabreak().sound(SoundType.GRASS));
    public static final DeferredBlock<SeaUrchinBlock> SEA_URCHIN = BLOCKS.register("sea_urchin", () -> new SeaUrchinBlock(seaLife(), SpawnBlockEntityTypes.SEA_URCHIN));
    public static final DeferredBlock<SeaUrchinBlock> SEA_STAR = BLOCKS.register("sea_star", () -> new SeaUrchinBlock(seaLife(), SpawnBlockEntityTypes.SEA_STAR));
    public static final DeferredBlock<SeaLifeDecoBlock> SEA_BUNNY = BLOCKS.register("sea_bunny", () -> new SeaLifeDecoBlock(seaLife(), SpawnBlockEntityTypes.SEA_BUNNY));

    private static BlockBehaviour.Properties dateWood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD).ignitedByLava();
    }

    private static BlockBehaviour.Properties seaLife() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WATER).instabreak().noCollission().noOcclusion();
    }

    private static BlockBehaviour.Properties gem(MapColor color) {
        return BlockBehaviour.Properties.of().mapColor(color).strength(1.0F).sound(SoundType.STONE).noOcclusion().randomTicks().lightLevel(state -> 7);
    }

    private static BlockBehaviour.Properties rottenWood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(1.0F).sound(SoundType.WOOD).ignitedByLava();
    }
}
