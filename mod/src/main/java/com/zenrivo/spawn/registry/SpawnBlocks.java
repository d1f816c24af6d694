/*
 * Declares all of the mod's blocks in one deferred register in the spawn namespace. Most
 * properties are built inline, and several blocks share small helpers for wood, gems, sea life,
 * eggs and reeds. Some blocks are built from an earlier block's default state, such as the stairs
 * from the planks and the date log from the stripped date log. Those suppliers call get() on an
 * earlier holder, so they rely on entries registering in declaration order. Other blocks take
 * values from SpawnBlockEntityTypes, SpawnParticles, SpawnSoundEvents and BlockRecipeManager.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.block.BarnacleBlock;
import com.zenrivo.spawn.server.block.BigSeaPickleBlock;
import com.zenrivo.spawn.server.block.DragonflyReedsBlock;
import com.zenrivo.spawn.server.block.DriedHamsterBlock;
import com.zenrivo.spawn.server.block.HamsterWheelBlock;
import com.zenrivo.spawn.server.block.HeartOfTheSunBlock;
import com.zenrivo.spawn.server.block.HeliostoneBlock;
import com.zenrivo.spawn.server.block.IguanaEggBlock;
import com.zenrivo.spawn.server.block.ItemInABottleBlock;
import com.zenrivo.spawn.server.block.MagmaticSplatterBlock;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.RedAlgaePlantBlock;
import com.zenrivo.spawn.server.block.UnstableHeliostoneBlock;
import com.zenrivo.spawn.server.block.BarnacleClusterBlock;
import com.zenrivo.spawn.server.block.DateLogBlock;
import com.zenrivo.spawn.server.block.DateSaplingBlock;
import com.zenrivo.spawn.server.block.DaytimeGemBlock;
import com.zenrivo.spawn.server.block.DeadSeaUrchinBlock;
import com.zenrivo.spawn.server.block.SeaLifeDecoBlock;
import com.zenrivo.spawn.server.block.SeaUrchinBlock;
import com.zenrivo.spawn.server.block.ZombifiedFlowerBlock;
import com.zenrivo.spawn.server.data.BlockRecipeManager;

import net.minecraft.tags.BlockTags;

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
    /**
     * createBlocks gives a register whose registerBlock passes the given Properties into the
     * block's constructor, and whose registerSimpleBlock makes a plain Block from them.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("spawn");

    /**
     * A plain Block with no collision, instant breaking and replaceable(), so placing another
     * block into its space overwrites it. ignitedByLava lets nearby lava set it alight.
     */
    public static final DeferredBlock<Block> FALLEN_LEAVES = BLOCKS.registerSimpleBlock("fallen_leaves", BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).replaceable().ignitedByLava());
    /**
     * A vanilla TallFlowerBlock, so it stands two blocks tall with a lower and an upper half, like
     * the vanilla tall flowers.
     */
    public static final DeferredBlock<TallFlowerBlock> SUNFLOWER = BLOCKS.registerBlock("sunflower", TallFlowerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS).ignitedByLava());

    /**
     * All four log and wood entries are RotatedPillarBlock. Each takes its axis from the face it
     * is placed against and shares the rottenWood() properties.
     */
    public static final DeferredBlock<RotatedPillarBlock> ROTTEN_LOG = BLOCKS.registerBlock("rotten_log", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> ROTTEN_WOOD = BLOCKS.registerBlock("rotten_wood", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ROTTEN_LOG = BLOCKS.registerBlock("stripped_rotten_log", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ROTTEN_WOOD = BLOCKS.registerBlock("stripped_rotten_wood", RotatedPillarBlock::new, rottenWood());
    public static final DeferredBlock<Block> ROTTEN_PLANKS = BLOCKS.registerSimpleBlock("rotten_planks", rottenWood());
    public static final DeferredBlock<Block> CRACKED_ROTTEN_PLANKS = BLOCKS.registerSimpleBlock("cracked_rotten_planks", rottenWood());
    public static final DeferredBlock<SlabBlock> ROTTEN_SLAB = BLOCKS.registerBlock("rotten_slab", SlabBlock::new, rottenWood());
    /**
     * StairBlock needs a base state, read from ROTTEN_PLANKS.get() inside the supplier. The planks
     * entry must stay declared above the stairs, or its holder has no value yet when the stairs
     * are built.
     */
    public static final DeferredBlock<StairBlock> ROTTEN_STAIRS = BLOCKS.register("rotten_stairs", () -> new StairBlock(ROTTEN_PLANKS.get().defaultBlockState(), rottenWood()));
    public static final DeferredBlock<FenceBlock> ROTTEN_FENCE = BLOCKS.registerBlock("rotten_fence", FenceBlock::new, rottenWood());
    /**
     * The gate takes SpawnWoodType.ROTTEN, which sets the sounds it plays when opened and closed.
     */
    public static final DeferredBlock<FenceGateBlock> ROTTEN_FENCE_GATE = BLOCKS.register("rotten_fence_gate", () -> new FenceGateBlock(SpawnWoodType.ROTTEN, rottenWood()));

    /**
     * A RedAlgaePlantBlock with no collision and instant breaking. The two algae blocks below
     * share its red map colour and wet-grass sound but keep collision and take strength 0.1.
     */
    public static final DeferredBlock<RedAlgaePlantBlock> RED_ALGAE = BLOCKS.registerBlock("red_algae", RedAlgaePlantBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).noCollission().instabreak().sound(SoundType.WET_GRASS));
    public static final DeferredBlock<Block> RED_ALGAE_BLOCK = BLOCKS.registerSimpleBlock("red_algae_block", BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).strength(0.1F).sound(SoundType.WET_GRASS));
    public static final DeferredBlock<Block> HAZY_ALGAE_BLOCK = BLOCKS.registerSimpleBlock("hazy_algae_block", BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_RED).strength(0.1F).sound(SoundType.WET_GRASS));

    /**
     * ofFullCopy(Blocks.STONE) copies every stone setting, including hardness, resistance and
     * sound. The chained mapColor then replaces only the map colour.
     */
    public static final DeferredBlock<HeliostoneBlock> HELIOSTONE = BLOCKS.registerBlock("heliostone", HeliostoneBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.FIRE));
    public static final DeferredBlock<Block> BLASTED_SAND = BLOCKS.registerSimpleBlock("blasted_sand", BlockBehaviour.Properties.ofFullCopy(Blocks.SAND));

    // blocks
    public static final DeferredBlock<BarnacleBlock> BARNACLE = BLOCKS.registerBlock("barnacle", BarnacleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.STONE).noOcclusion());
    /**
     * randomTicks() makes the game call this block's random tick. The cluster sets it, but the
     * single barnacle above does not.
     */
    public static final DeferredBlock<BarnacleClusterBlock> BARNACLE_CLUSTER = BLOCKS.registerBlock("barnacle_cluster", BarnacleClusterBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(1.5F).sound(SoundType.STONE).randomTicks());
    /**
     * noOcclusion() stops the block hiding the faces of its neighbours, which shapes smaller than
     * a full cube need. The same flag appears on the other partial blocks below.
     */
    public static final DeferredBlock<DeadSeaUrchinBlock> DEAD_SEA_URCHIN = BLOCKS.registerBlock("dead_sea_urchin", DeadSeaUrchinBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(0.5F).noOcclusion());
    /**
     * The stripped date log is a HugeMushroomBlock, so it carries one boolean per face, like the
     * vanilla mushroom blocks. DATE_LOG below is built from its default state.
     */
    public static final DeferredBlock<HugeMushroomBlock> STRIPPED_DATE_LOG = BLOCKS.registerBlock("stripped_date_log", HugeMushroomBlock::new, dateWood());
    /**
     * DateLogBlock receives the stripped log's default state through get() inside the supplier, so
     * STRIPPED_DATE_LOG has to be declared above it, as it is.
     */
    public static final DeferredBlock<DateLogBlock> DATE_LOG = BLOCKS.register("date_log", () -> new DateLogBlock(STRIPPED_DATE_LOG.get().defaultBlockState(), dateWood()));
    /**
     * The leaves are a plain Block rather than a LeavesBlock, so they carry no distance or
     * persistent properties.
     */
    public static final DeferredBlock<Block> DATE_LEAVES = BLOCKS.registerSimpleBlock("date_leaves", BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.2F).sound(SoundType.GRASS).noOcclusion().ignitedByLava());
    public static final DeferredBlock<DateSaplingBlock> DATE_SAPLING = BLOCKS.registerBlock("date_sapling", DateSaplingBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak().sound(SoundType.GRASS));
    /**
     * Sunstone and moonstone share one DaytimeGemBlock class and differ in map colour, in the
     * BlockRecipeManager entry and in the conversion sound. The sound's get() runs inside the
     * supplier, so that sound must already be registered when the blocks are built.
     */
    public static final DeferredBlock<DaytimeGemBlock> SUNSTONE = BLOCKS.register("sunstone", () -> new DaytimeGemBlock(gem(MapColor.FIRE), BlockRecipeManager.SUNSTONE, SpawnSoundEvents.SUNSTONE_CONVERT.get()));
    public static final DeferredBlock<DaytimeGemBlock> MOONSTONE = BLOCKS.register("moonstone", () -> new DaytimeGemBlock(gem(MapColor.WATER), BlockRecipeManager.MOONSTONE, SpawnSoundEvents.MOONSTONE_CONVERT.get()));
    public static final DeferredBlock<ZombifiedFlowerBlock> ZOMBIFIED_FLOWER = BLOCKS.registerBlock("zombified_flower", ZombifiedFlowerBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noOcclusion().instabreak().sound(SoundType.GRASS));
    /**
     * SEA_URCHIN and SEA_STAR are both SeaUrchinBlock and differ only in the block entity type
     * holder they receive. The holder is passed unresolved because the matching supplier in
     * SpawnBlockEntityTypes calls get() on these blocks.
     */
    public static final DeferredBlock<SeaUrchinBlock> SEA_URCHIN = BLOCKS.register("sea_urchin", () -> new SeaUrchinBlock(seaLife(), SpawnBlockEntityTypes.SEA_URCHIN));
    public static final DeferredBlock<SeaUrchinBlock> SEA_STAR = BLOCKS.register("sea_star", () -> new SeaUrchinBlock(seaLife(), SpawnBlockEntityTypes.SEA_STAR));
    /**
     * The sea bunny uses the same seaLife() properties but a SeaLifeDecoBlock, again holding its
     * block entity type as an unresolved holder.
     */
    public static final DeferredBlock<SeaLifeDecoBlock> SEA_BUNNY = BLOCKS.register("sea_bunny", () -> new SeaLifeDecoBlock(seaLife(), SpawnBlockEntityTypes.SEA_BUNNY));
    public static final DeferredBlock<DriedHamsterBlock> DRIED_HAMSTER = BLOCKS.registerBlock("dried_hamster", DriedHamsterBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.SAND).instabreak().noOcclusion());
    public static final DeferredBlock<HamsterWheelBlock> HAMSTER_WHEEL = BLOCKS.registerBlock("hamster_wheel", HamsterWheelBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(1.0F).sound(SoundType.WOOD).noOcclusion());
    /**
     * strength(50.0F, 1200.0F) overrides the copied stone hardness and blast resistance with the
     * values obsidian uses. lightLevel gives every state 15, the maximum.
     */
    public static final DeferredBlock<HeartOfTheSunBlock> HEART_OF_THE_SUN = BLOCKS.registerBlock("heart_of_the_sun", HeartOfTheSunBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.FIRE).strength(50.0F, 1200.0F).lightLevel(state -> 15));
    /**
     * The same stone copy and fire colour as HELIOSTONE, plus random ticks, which the plain
     * heliostone does not have.
     */
    public static final DeferredBlock<UnstableHeliostoneBlock> UNSTABLE_HELIOSTONE = BLOCKS.registerBlock("unstable_heliostone", UnstableHeliostoneBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.FIRE).randomTicks());
    /**
     * Every state gives light level 7. The block has no collision and breaks instantly.
     */
    public static final DeferredBlock<MagmaticSplatterBlock> MAGMATIC_SPLATTER = BLOCKS.registerBlock("magmatic_splatter", MagmaticSplatterBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).noCollission().instabreak().randomTicks().lightLevel(state -> 7));
    public static final DeferredBlock<Block> BLASTED_SANDSTONE = BLOCKS.registerSimpleBlock("blasted_sandstone", BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.SAND));
    public static final DeferredBlock<Block> REEFSTONE = BLOCKS.registerSimpleBlock("reefstone", BlockBehaviour.Properties.ofFullCopy(Blocks.STONE));
    public static final DeferredBlock<Block> ALGAL_REEFSTONE = BLOCKS.registerSimpleBlock("algal_reefstone", BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.COLOR_RED));
    public static final DeferredBlock<Block> ALGAL_SAND = BLOCKS.registerSimpleBlock("algal_sand", BlockBehaviour.Properties.ofFullCopy(Blocks.SAND).mapColor(MapColor.COLOR_RED));
    public static final DeferredBlock<MorayCreviceBlock> MORAY_CREVICE = BLOCKS.registerBlock("moray_crevice", MorayCreviceBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.STONE));
    /**
     * Both iguana eggs use IguanaEggBlock with BlockTags.SAND as the tag argument and the shared
     * egg() properties. In this file they differ only by registry name.
     */
    public static final DeferredBlock<IguanaEggBlock> IGUANA_EGG = BLOCKS.register("iguana_egg", () -> new IguanaEggBlock(BlockTags.SAND, egg()));
    public static final DeferredBlock<IguanaEggBlock> MARINE_IGUANA_EGG = BLOCKS.register("marine_iguana_egg", () -> new IguanaEggBlock(BlockTags.SAND, egg()));
    /**
     * The light function reads the block's own TIP property. A state with TIP true emits 12, and a
     * state with TIP false emits 0.
     */
    public static final DeferredBlock<BigSeaPickleBlock> BIG_SEA_PICKLE = BLOCKS.registerBlock("big_sea_pickle", BigSeaPickleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).instabreak().noOcclusion().lightLevel(state -> state.getValue(BigSeaPickleBlock.TIP) ? 12 : 0));
    /**
     * The four reeds share one class and the reeds() properties. Each is given a different
     * SpawnParticles entry, and the season appears only in the registry path and the particle
     * chosen.
     */
    public static final DeferredBlock<DragonflyReedsBlock> SPRING_DRAGON_REEDS = BLOCKS.register("spring_dragon_reeds", () -> new DragonflyReedsBlock(reeds(), SpawnParticles.SPRING_DRAGONFLY));
    public static final DeferredBlock<DragonflyReedsBlock> SUMMER_DRAGON_REEDS = BLOCKS.register("summer_dragon_reeds", () -> new DragonflyReedsBlock(reeds(), SpawnParticles.SUMMER_DRAGONFLY));
    public static final DeferredBlock<DragonflyReedsBlock> FALL_DRAGON_REEDS = BLOCKS.register("fall_dragon_reeds", () -> new DragonflyReedsBlock(reeds(), SpawnParticles.FALL_DRAGONFLY));
    public static final DeferredBlock<DragonflyReedsBlock> WINTER_DRAGON_REEDS = BLOCKS.register("winter_dragon_reeds", () -> new DragonflyReedsBlock(reeds(), SpawnParticles.WINTER_DRAGONFLY));
    /**
     * MapColor.NONE draws the block as nothing on maps.
     */
    public static final DeferredBlock<ItemInABottleBlock> ITEM_IN_A_BOTTLE = BLOCKS.registerBlock("item_in_a_bottle", ItemInABottleBlock::new, BlockBehaviour.Properties.of().mapColor(MapColor.NONE).instabreak().noOcclusion());

    /**
     * Each helper builds a new Properties object on every call, so chained settings on one block
     * never reach another block that uses the same helper.
     */
    private static BlockBehaviour.Properties egg() {
        // Includes randomTicks(), so both IguanaEggBlock instances receive random tick calls.
        return BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).noOcclusion().randomTicks();
    }

    /**
     * Shared by the four dragonfly reeds: no collision, instant breaking and a grass sound.
     */
    private static BlockBehaviour.Properties reeds() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().sound(SoundType.GRASS);
    }

    private static BlockBehaviour.Properties dateWood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD).ignitedByLava();
    }

    /**
     * Shared by the sea urchin, sea star and sea bunny: water map colour, instant breaking, and
     * neither collision nor occlusion.
     */
    private static BlockBehaviour.Properties seaLife() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WATER).instabreak().noCollission().noOcclusion();
    }

    private static BlockBehaviour.Properties gem(MapColor color) {
        // Gives every state light level 7 and random ticks. The map colour is the only thing that
        // changes between sunstone and moonstone.
        return BlockBehaviour.Properties.of().mapColor(color).strength(1.0F).sound(SoundType.STONE).noOcclusion().randomTicks().lightLevel(state -> 7);
    }

    /**
     * Shared by the ten rotten wood blocks, from ROTTEN_LOG through ROTTEN_FENCE_GATE, which all
     * take strength 1.0 and can be set alight by lava.
     */
    private static BlockBehaviour.Properties rottenWood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(1.0F).sound(SoundType.WOOD).ignitedByLava();
    }
}
