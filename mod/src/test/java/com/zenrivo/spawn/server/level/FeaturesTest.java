/*
 * Places the mod's configured features, plus the island mob spawn feature with configs built in
 * code, on hand-built terrain in the shared level, then checks what they leave. Each test builds
 * its ground with fill or sea at its own x range, thousands of blocks apart from the others, so
 * one test's blocks and entities stay out of another's scan. place looks up a configured feature
 * by its spawn id and runs it with a seeded random. One test creates a player with join and
 * brushes a bottle with use, and the deep reef test keeps raising rocks until the rarer parts have
 * shown.
 */
package com.zenrivo.spawn.server.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBiomes;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnFeatures;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.entity.ItemInABottleBlockEntity;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.level.feature.config.IslandMobSpawnConfig;
import com.zenrivo.spawn.server.level.feature.config.IslandMobSpawnConfig.IslandSpawnEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/**
 * The mod's features from their data, placed on the stand-in overworld.
 */
class FeaturesTest extends StartedServer {
    /**
     * Sets every block of the inclusive box between the two corners to the block's default state.
     * UPDATE_CLIENTS sends the change to clients without updating neighbours.
     */
    static void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block block) {
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_CLIENTS);
    }

    /** A sea floor of stone at y 40 under water up to sea level, around (x, z). */
    static void sea(int x, int z, int radius) {
        // Stone goes first, then water from y 41 to 62 above it, 22 blocks deep.
        fill(x - radius, 40, z - radius, x + radius, 40, z + radius, Blocks.STONE);
        fill(x - radius, 41, z - radius, x + radius, 62, z + radius, Blocks.WATER);
    }

    static boolean place(String feature, BlockPos origin, long seed) {
        // Returns the feature's own success flag, which the tests assert.
        return level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).get(ResourceLocation.fromNamespaceAndPath("spawn", feature)).place(level, generator, RandomSource.create(seed), origin);
    }

    @Test
    void deepCoralShapesGrowOverWaterWithCoralsAndFansFromTheirTags() {
        // Builds a 25 by 25 sea around x 1000. The tree goes at its middle, the cup 8 blocks east
        // and the urchin 8 blocks west, all on the floor at y 41.
        sea(1000, 0, 12);
        BlockPos tree = new BlockPos(1000, 41, 0), cup = tree.offset(8, 0, 0), urchin = tree.offset(-8, 0, 0);
        // The stone is placed in the trunk's column, between trunk blocks expected 1 and 5 above
        // the foot, so the tree has to grow around it.
        level.setBlock(tree.offset(0, 3, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        assertTrue(place("deep_coral_tree", tree, 1) && place("deep_coral_cup", cup, 2) && place("deep_coral_urchin", urchin, 3));

        // Whichever deep coral block the tree chose for its foot must also make up every other
        // trunk position checked.
        Block trunk = level.getBlockState(tree).getBlock();
        assertTrue(trunk.defaultBlockState().is(SpawnTags.DEEP_CORAL_BLOCKS));
        for (BlockPos pos : List.of(tree.above(), tree.offset(2, 0, 1), tree.offset(-1, 4, -1), tree.above(5))) assertEquals(trunk, level.getBlockState(pos).getBlock(), pos.toString());
        // Only water and sea plants are written over.
        assertEquals(Blocks.STONE, level.getBlockState(tree.offset(0, 3, 0)).getBlock());
        assertFalse(level.getBlockState(tree.offset(2, 0, 2)).is(SpawnTags.DEEP_CORAL_BLOCKS));

        for (BlockPos pos : List.of(cup, cup.offset(1, 1, 0), cup.offset(1, 3, 1), cup.offset(0, 5, -2))) assertTrue(level.getBlockState(pos).is(SpawnTags.DEEP_CORAL_BLOCKS), pos.toString());
        assertFalse(level.getBlockState(cup.offset(0, 1, 0)).is(SpawnTags.DEEP_CORAL_BLOCKS));
        for (BlockPos pos : List.of(urchin.above(2), urchin.offset(2, 0, 1), urchin.offset(-1, 3, 1), urchin.offset(1, 2, 2))) assertTrue(level.getBlockState(pos).is(SpawnTags.DEEP_CORAL_BLOCKS), pos.toString());
        assertFalse(level.getBlockState(urchin).is(SpawnTags.DEEP_CORAL_BLOCKS) || level.getBlockState(urchin.offset(2, 0, 2)).is(SpawnTags.DEEP_CORAL_BLOCKS));

        // Corals stand on coral blocks, and each fan faces away from the coral block it hangs on.
        int corals = 0, fans = 0;
        // Scans the whole sea from y 41 to 50, so corals and fans from all three shapes are
        // counted.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(988, 41, -12), new BlockPos(1012, 50, 12))) {
            BlockState state = level.getBlockState(pos);
            if (state.is(SpawnTags.DEEP_CORALS)) {
                corals++;
                assertTrue(level.getBlockState(pos.below()).is(SpawnTags.DEEP_CORAL_BLOCKS));
            } else if (state.is(SpawnTags.DEEP_WALL_CORALS)) {
                fans++;
                // A fan's support is one step against its FACING.
                assertTrue(level.getBlockState(pos.relative(state.getValue(BaseCoralWallFanBlock.FACING).getOpposite())).is(SpawnTags.DEEP_CORAL_BLOCKS));
            }
        }
        assertTrue(corals > 0 && fans > 0, corals + " corals, " + fans + " fans");
    }

    @Test
    void biomeModifiersGiveTheDeepWarmOceanItsCorals() {
        // Chunk 125 covers x 2000 to 2015 and z 0 to 15, and it is fetched while the deep warm
        // ocean is swapped in. The sea built below covers x 2000 to 2016.
        Holder<Biome> old = level.getBiome(BlockPos.ZERO);
        level.setBiome(level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(SpawnBiomes.DEEP_WARM_OCEAN));
        var chunk = level.getChunk(125, 0);
        level.setBiome(old);
        sea(2008, 8, 8);

        // Runs the chunk's biome decoration, so corals must come from that biome's feature list.
        generator.applyBiomeDecoration(level, chunk, new StructureManager());
        int coral = 0;
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(2000, 41, 0), new BlockPos(2015, 50, 15))) if (level.getBlockState(pos).is(SpawnTags.DEEP_CORAL_BLOCKS)) coral++;
        assertTrue(coral > 0);
    }

    @Test
    void zombifiedFlowersGrowOnDirtTurnedPartlyToPodzol() {
        // Lays a 21 by 21 dirt plate at y 70; the flower is placed at y 71 above its middle.
        fill(2990, 70, -10, 3010, 70, 10, Blocks.DIRT);
        BlockPos origin = new BlockPos(3000, 71, 0);
        assertTrue(place("zombified_flower", origin, 5));

        int flowers = 0, podzol = 0;
        // Checks the dirt layer within 3 blocks of the origin. Each flower's lower half stands on
        // it and its upper half is one block higher. One or two flowers and some podzol are
        // expected.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-3, -1, -3), origin.offset(3, -1, 3))) {
            if (level.getBlockState(pos).is(Blocks.PODZOL)) podzol++;
            BlockState above = level.getBlockState(pos.above());
            if (above.is(SpawnBlocks.ZOMBIFIED_FLOWER.get())) {
                flowers++;
                assertEquals(DoubleBlockHalf.LOWER, above.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF));
                assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(pos.above(2)).getValue(BlockStateProperties.DOUBLE_BLOCK_HALF));
            }
        }
        assertTrue(flowers >= 1 && flowers <= 2 && podzol > 0, flowers + " flowers, " + podzol + " podzol");
    }

    @Test
    void surfaceStructurePlacesItsTemplateOnTheLowestSurfaceAndPaintsItsBiome() {
        // Ground at y 80, with a step up to y 82 east of x 4000. The origin stands on the lower
        // ground, right beside the step.
        fill(3990, 80, -8, 4010, 80, 8, Blocks.STONE);
        fill(4001, 81, -8, 4010, 82, 8, Blocks.STONE);
        BlockPos origin = new BlockPos(4000, 81, 0);
        assertTrue(place("villager_head", origin, 7));

        // The head stands on the lower ground: one block of the template rises above y 80 there.
        List<BlockPos> raised = new ArrayList<>();
        // Scans y 81 from x 3996 to 4000, the lower side only, because the step side is stone at
        // that height anyway.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-4, 0, -4), new BlockPos(4000, 81, 4))) if (!level.getBlockState(pos).isAir()) raised.add(pos);
        assertEquals(1, raised.size(), raised.toString());
        assertTrue(level.getBiome(raised.get(0)).is(SpawnBiomes.DODO_ISLAND));
        // Ninety-six blocks east, the biome is not the dodo island, so the painting stays near the
        // template.
        assertFalse(level.getBiome(origin.offset(96, 0, 0)).is(SpawnBiomes.DODO_ISLAND));
    }

    @Test
    void islandMobsSpawnInWeightedGroupsOnOpenGroundOnlyWithMobSpawning() {
        fill(4990, 70, -12, 5010, 70, 12, Blocks.STONE);
        BlockPos origin = new BlockPos(5000, 71, 0);
        List<IslandSpawnEntry> spawns = List.of(new IslandSpawnEntry(ResourceLocation.withDefaultNamespace("player"), 0, 1, 1), new IslandSpawnEntry(ResourceLocation.parse("spawn:seal"), 1, 2, 3));
        IslandMobSpawnConfig config = new IslandMobSpawnConfig(3, 6, spawns);
        AABB area = new AABB(4980, 60, -20, 5020, 90, 20);

        // With mob spawning off, place reports failure and no seal appears in the area.
        level.getGameRules().getRule(GameRules.RULE_DOMOBSPAWNING).set(false, level.getServer());
        assertFalse(SpawnFeatures.ISLAND_MOB_SPAWN.get().place(config, level, generator, RandomSource.create(9), origin));
        assertTrue(level.getEntitiesOfClass(Seal.class, area).isEmpty());

        level.getGameRules().getRule(GameRules.RULE_DOMOBSPAWNING).set(true, level.getServer());
        assertTrue(SpawnFeatures.ISLAND_MOB_SPAWN.get().place(config, level, generator, RandomSource.create(9), origin));
        List<Seal> seals = level.getEntitiesOfClass(Seal.class, area);
        assertTrue(seals.size() >= 6 && seals.size() <= 9, seals.size() + " seals");
        // Each seal stands at y 71.01, a hundredth of a block above the stone plate's top face.
        for (Seal seal : seals) assertEquals(71.01, seal.getY(), 1.0E-6);

        // An id no entity type has gives the registry's default, the pig.
        fill(5490, 70, -12, 5510, 70, 12, Blocks.STONE);
        IslandMobSpawnConfig unknown = new IslandMobSpawnConfig(1, 6, List.of(new IslandSpawnEntry(ResourceLocation.parse("spawn:no_such_mob"), 1, 2, 2)));
        assertTrue(SpawnFeatures.ISLAND_MOB_SPAWN.get().place(unknown, level, generator, RandomSource.create(9), new BlockPos(5500, 71, 0)));
        // The second plate lies 500 blocks east of the first, so only pigs from the unknown entry
        // are counted.
        assertEquals(2, level.getEntitiesOfClass(Pig.class, new AABB(5480, 60, -20, 5520, 90, 20)).size());
    }

    @Test
    void smallBouldersMoundUpOnTheFloorInTheirUnderwaterRockWithBarnacles() {
        sea(6000, 0, 10);
        fill(6020, 70, -8, 6032, 70, 8, Blocks.STONE);
        // The first origin is at y 50, nine blocks above the floor, yet the boulder is expected at
        // y 41, so it builds from the floor below. The dry one is given y 75 over the plate at 70.
        assertTrue(place("small_boulder", new BlockPos(6000, 50, 0), 1) && place("small_boulder", new BlockPos(6026, 75, 0), 2));

        // Under water the whole mound is the underwater rock, on land the base rock; barnacles grow on its faces.
        Block underwater = SpawnBlocks.ALGAL_REEFSTONE.get(), dry = SpawnBlocks.REEFSTONE.get();
        int barnacles = 0;
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(5990, 40, -10), new BlockPos(6032, 80, 10))) {
            BlockState state = level.getBlockState(pos);
            // x 6015 separates the two sites: every boulder block west of it must be the
            // underwater rock, and every block east of it the dry rock.
            if (state.is(underwater) || state.is(dry)) assertEquals(pos.getX() < 6015 ? underwater : dry, state.getBlock(), pos.toString());
            if (state.is(SpawnBlocks.BARNACLE.get())) {
                barnacles++;
                // A barnacle's support is one step against its FACING, and it must be one of the
                // two rocks.
                Block rock = level.getBlockState(pos.relative(state.getValue(BlockStateProperties.FACING).getOpposite())).getBlock();
                assertTrue(rock == underwater || rock == dry, pos.toString());
            }
        }
        assertTrue(level.getBlockState(new BlockPos(6000, 41, 0)).is(underwater) && level.getBlockState(new BlockPos(6026, 71, 0)).is(dry));
        assertTrue(barnacles > 0);
    }

    @Test
    void dragonflyReedsStandInFullWaterAtTheWaterLineWithTheirTopInTheAir() {
        // Stone at y 61 with a single layer of water at 62 and air above it. The lower halves must
        // be waterlogged at 62 and the upper halves dry at 63.
        fill(6990, 61, -8, 7010, 61, 8, Blocks.STONE);
        fill(6990, 62, -8, 7010, 62, 8, Blocks.WATER);
        assertTrue(place("dragon_reeds", new BlockPos(7000, 62, 0), 3));
        int reeds = 0;
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(6990, 60, -8), new BlockPos(7010, 64, 8))) {
            BlockState state = level.getBlockState(pos);
            if (!state.is(SpawnBlocks.SPRING_DRAGON_REEDS.get())) continue;
            reeds++;
            boolean lower = state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER;
            assertEquals(lower ? 62 : 63, pos.getY());
            assertEquals(lower, state.getValue(BlockStateProperties.WATERLOGGED));
        }
        // Halves are counted, so an even total of at least two fits whole reeds.
        assertTrue(reeds >= 2 && reeds % 2 == 0, reeds + " halves");
    }

    @Test
    void redAlgaeOceansTurnSandToGravelAndGrowAlgaeOnTheFloor() {
        // A 21 by 33 sand floor at y 40, under water up to y 62.
        fill(7990, 40, -16, 8010, 40, 16, Blocks.SAND);
        fill(7990, 41, -16, 8010, 62, 16, Blocks.WATER);
        assertTrue(place("red_algae_ocean", new BlockPos(8000, 40, 0), 4));
        assertTrue(level.getBlockState(new BlockPos(8000, 40, 0)).is(Blocks.GRAVEL));
        // The corner at (7990, 16) stays sand, so the gravel covers only part of the floor.
        assertTrue(level.getBlockState(new BlockPos(7990, 40, 16)).is(Blocks.SAND));
        int algae = 0;
        // Only waterlogged algae on y 41 within 6 blocks of the origin are counted.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(7994, 41, -6), new BlockPos(8006, 41, 6))) {
            BlockState state = level.getBlockState(pos);
            if (state.is(SpawnBlocks.RED_ALGAE.get()) && state.getValue(BlockStateProperties.WATERLOGGED)) algae++;
        }
        assertTrue(algae > 0);
    }

    @Test
    void bottlesWashUpWithTheirLootTableAndFillWithTheWaterTheyLieIn() {
        // A sand strip at y 62. One site stays air at y 63 and the other is given water, and each
        // bottle's waterlogged state must follow what was there.
        fill(8990, 62, -2, 9010, 62, 2, Blocks.SAND);
        level.setBlock(new BlockPos(9005, 63, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
        assertTrue(place("item_in_a_bottle", new BlockPos(9000, 63, 0), 5) && place("item_in_a_bottle", new BlockPos(9005, 63, 0), 6));
        assertFalse(level.getBlockState(new BlockPos(9000, 63, 0)).getValue(BlockStateProperties.WATERLOGGED));
        assertTrue(level.getBlockState(new BlockPos(9005, 63, 0)).getValue(BlockStateProperties.WATERLOGGED));
        ItemInABottleBlockEntity bottle = (ItemInABottleBlockEntity) level.getBlockEntity(new BlockPos(9000, 63, 0));
        assertEquals(ResourceLocation.parse("spawn:archaeology/item_in_a_bottle"), bottle.getLootTable().location());

        // A brush held on it from above dusts it off and brings out an item of its table.
        ServerPlayer player = join("Brusher");
        // Pitch 90 looks straight down at the bottle below.
        player.moveTo(9000.5, 64, 0.5, 0, 90);
        use(player, new ItemStack(Items.BRUSH), new BlockPos(9000, 63, 0), Direction.UP);
        launcher.tick(90);
        // After 90 ticks of brushing the bottle has DUSTED 3. Ten more ticks remove it and drop
        // its item at the block above.
        assertEquals(3, level.getBlockState(new BlockPos(9000, 63, 0)).getValue(BlockStateProperties.DUSTED));
        launcher.tick(10);
        assertTrue(level.getBlockState(new BlockPos(9000, 63, 0)).isAir());
        List<ItemEntity> found = level.getEntitiesOfClass(ItemEntity.class, new AABB(new BlockPos(9000, 64, 0)));
        // Item.toString gives the item's registry id, such as minecraft:paper.
        assertTrue(List.of("minecraft:paper", "minecraft:gold_nugget", "minecraft:emerald").contains(found.getFirst().getItem().getItem().toString()));
    }

    /** Its rolls for crevices, barnacles and plants take the level's random, so rocks are raised until each has shown. */
    @Test
    void deepReefRocksRiseFromTheFloorWithCrevicesBarnaclesAlgaeAndIguanasAtSeaLevel() {
        int reef = 0, crevices = 0, clusters = 0, barnacles = 0, algae = 0, iguanas = 0;
        // Rocks are placed 40 blocks apart from x 10000, at most 50 of them, until a crevice, a
        // cluster and an iguana have all been seen. Each rock gets its own 33-block sea and uses
        // its x as the seed.
        for (int x = 10000; x < 12000 && (crevices == 0 || clusters == 0 || iguanas == 0); x += 40) {
            sea(x, 0, 16);
            assertTrue(place("deep_reef_rock", new BlockPos(x, 41, 0), x));
            for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x - 16, 41, -16), new BlockPos(x + 16, 63, 16))) {
                BlockState state = level.getBlockState(pos);
                if (state.is(SpawnBlocks.REEFSTONE.get()) || state.is(SpawnBlocks.ALGAL_REEFSTONE.get())) {
                    reef++;
                    // The foot of the rock is overgrown.
                    if (pos.getY() == 41) assertTrue(state.is(SpawnBlocks.ALGAL_REEFSTONE.get()), pos.toString());
                } else if (state.is(SpawnBlocks.MORAY_CREVICE.get())) {
                    crevices++;
                    // Placed submerged; a coral patch laid later over its front water dries it, as any neighbour does.
                    assertEquals(level.getFluidState(pos.relative(state.getValue(MorayCreviceBlock.FACING))).is(Fluids.WATER), state.getValue(MorayCreviceBlock.SUBMERGED), pos.toString());
                } else if (state.is(SpawnBlocks.BARNACLE_CLUSTER.get())) {
                    clusters++;
                } else if (state.is(SpawnBlocks.BARNACLE.get())) {
                    barnacles++;
                    // Every loose barnacle must hang on a solid block one step against its FACING.
                    assertTrue(level.getBlockState(pos.relative(state.getValue(BlockStateProperties.FACING).getOpposite())).isSolid(), pos.toString());
                } else if (state.is(SpawnBlocks.RED_ALGAE.get())) {
                    algae++;
                }
            }
            // Iguanas are looked for in the rock's 33-block square, from y 40 to 70.
            for (MarineIguana iguana : level.getEntitiesOfClass(MarineIguana.class, new AABB(x - 16, 40, -16, x + 16, 70, 16))) {
                iguanas++;
                assertEquals(63.0, iguana.getY(), "on the rock at the water line");
            }
        }
        // The loop stops as soon as its three conditions are met, so reef, barnacles and algae are
        // only checked as totals across all the rocks placed.
        assertTrue(reef > 0 && crevices > 0 && clusters > 0 && barnacles > 0 && algae > 0 && iguanas > 0, reef + " reef, " + crevices + " crevices, " + clusters + " clusters, " + barnacles + " barnacles, " + algae + " algae, " + iguanas + " iguanas");
        // Separately, the deep warm ocean's generation settings must list the rock in one of their
        // feature steps.
        assertTrue(level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(SpawnBiomes.DEEP_WARM_OCEAN).value().getGenerationSettings().features().stream().flatMap(HolderSet::stream).anyMatch(f -> f.is(ResourceLocation.parse("spawn:deep_reef_rock"))), "grows in the deep warm ocean");
    }
}
