/*
 * Places and uses the mod's blocks on the shared server as a player would, through use(), and
 * checks what follows. The tests cover barnacle stacking and the chord barnacles play on a
 * redstone signal, clusters seeding barnacles, date logs and saplings, sunstone and moonstone
 * converting sand, dead and live sea urchins, the zombified flower, and the drops of every block.
 * Each test works in its own x range, so their blocks don't meet. The single player joined in
 * start() serves every test. pitchesHeard() reads and then clears the packets sent to that player,
 * so each call sees only the sounds since the previous call. Random ticks are driven by hand with
 * seeded RandomSource objects.
 */
package com.zenrivo.spawn.server.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.block.entity.SeaStarBlockEntity;
import com.zenrivo.spawn.server.block.entity.SeaUrchinBlockEntity;
import com.zenrivo.spawn.server.network.BlockEntitySyncPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod's blocks in the server's world, placed and used as a player would.
 */
class BlocksTest extends StartedServer {
    /**
     * Joined once before all tests and shared by them, so its position and sent packets carry over
     * from one test to the next.
     */
    static ServerPlayer player;

    @BeforeAll
    static void start() {
        player = join("Tester");
    }

    static List<Float> pitchesHeard() {
        // Only sound packets are kept, each mapped to its pitch, in the order they were sent.
        List<Float> pitches = player.connection.sentPackets().stream().filter(p -> p instanceof ClientboundSoundPacket).map(p -> ((ClientboundSoundPacket) p).pitch()).toList();
        // The list is cleared after reading, so callers make one call beforehand to discard sounds
        // left over from earlier steps.
        player.connection.sentPackets().clear();
        return pitches;
    }

    @Test
    void barnaclesStackPlayTheirChordOnARisingSignalAndDropWithTheirSupport() {
        // The barnacle goes on the north face of the stone.
        BlockPos stone = new BlockPos(0, 64, 0), barnacle = stone.north();
        player.setPos(0, 64, 0);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        // The first use places a barnacle from a stack of 4; three more single uses on the
        // barnacle's own north face add to it, bringing the count to 4.
        use(player, new ItemStack(SpawnItems.BARNACLE.get(), 4), stone, Direction.NORTH);
        for (int i = 0; i < 3; i++) use(player, new ItemStack(SpawnItems.BARNACLE.get()), barnacle, Direction.NORTH);
        BlockState state = level.getBlockState(barnacle);
        assertEquals(Direction.NORTH, state.getValue(BarnacleBlock.FACING));
        assertEquals(4, state.getValue(BarnacleBlock.BARNACLES));

        // The stack is lowered to 3 before the signal test.
        level.setBlockAndUpdate(barnacle, state.setValue(BarnacleBlock.BARNACLES, 3));
        // A lever on top of the stone, flipped by an empty-hand use, powers the stone the barnacle
        // hangs on; the pitchesHeard call just before the flip discards earlier sounds.
        level.setBlockAndUpdate(stone.above(), Blocks.LEVER.defaultBlockState());
        pitchesHeard();
        use(player, ItemStack.EMPTY, stone.above(), Direction.UP);
        // One tick lets the block react to the rising signal.
        launcher.tick(1);
        // Signal 15: root note 14, a minor triad in air.
        assertEquals(List.of(semitone(14), semitone(17), semitone(21)), pitchesHeard());
        launcher.tick(1);
        // A second tick brings no sound: the chord plays when the signal rises, not while it stays
        // on.
        assertEquals(List.of(), pitchesHeard());

        // The lever is turned off and on again with the barnacle waterlogged in between, which
        // gives a fresh rising signal.
        use(player, ItemStack.EMPTY, stone.above(), Direction.UP);
        level.setBlockAndUpdate(barnacle, level.getBlockState(barnacle).setValue(BarnacleBlock.WATERLOGGED, true));
        use(player, ItemStack.EMPTY, stone.above(), Direction.UP);
        launcher.tick(1);
        // In water the middle note moves up from 17 to 18, giving a major triad over the same root
        // of 14.
        assertEquals(List.of(semitone(14), semitone(18), semitone(21)), pitchesHeard());

        // Taking the stone away leaves the barnacle unsupported: because it was waterlogged it
        // turns into water, and a barnacle item drops within a block.
        level.setBlockAndUpdate(stone, Blocks.AIR.defaultBlockState());
        assertTrue(level.getBlockState(barnacle).is(Blocks.WATER));
        assertFalse(level.getEntitiesOfClass(ItemEntity.class, new AABB(barnacle).inflate(1), e -> e.getItem().is(SpawnItems.BARNACLE.get())).isEmpty());
    }

    /**
     * Pitch for a note is 2 raised to (note - 12) / 12, so note 12 gives 1.0, note 24 gives 2.0
     * and note 14 gives about 1.122.
     */
    static float semitone(int note) {
        return (float) Math.pow(2.0, (note - 12) / 12.0);
    }

    @Test
    void aClusterWakesBesideWaterAndSeedsAndGrowsBarnaclesAround() {
        // A 7 by 7 stone floor at y 60, under the cluster.
        BlockPos cluster = new BlockPos(100, 61, 0);
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) level.setBlockAndUpdate(cluster.offset(x, -1, z), Blocks.STONE.defaultBlockState());
        // Placed in open air, the cluster is not active.
        use(player, new ItemStack(SpawnItems.BARNACLE_CLUSTER.get()), cluster.below(), Direction.UP);
        assertFalse(level.getBlockState(cluster).getValue(BarnacleClusterBlock.ACTIVE));
        // Filling every air block in the 7 by 7 by 4 space around the cluster with water makes it
        // active.
        for (BlockPos pos : BlockPos.betweenClosed(cluster.offset(-3, 0, -3), cluster.offset(3, 3, 3))) {
            if (level.getBlockState(pos).isAir()) level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
        }
        assertTrue(level.getBlockState(cluster).getValue(BarnacleClusterBlock.ACTIVE));

        // 400 random ticks are called directly on the cluster's state with a seeded source, so the
        // ticks draw the same numbers on every run.
        RandomSource random = RandomSource.create(1);
        for (int i = 0; i < 400; i++) level.getBlockState(cluster).randomTick(level, cluster, random);
        int barnacles = 0, grown = 0;
        // The scan reaches one block past the water on each side: a 9 by 9 by 9 cube centred on
        // the cluster.
        for (BlockPos pos : BlockPos.betweenClosed(cluster.offset(-4, -4, -4), cluster.offset(4, 4, 4))) {
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof BarnacleBlock) {
                barnacles++;
                if (state.getValue(BarnacleBlock.BARNACLES) > 1) grown++;
                // Every barnacle found must be waterlogged and must hold no more than
                // getMaxBarnacles allows at its position.
                assertTrue(state.getValue(BarnacleBlock.WATERLOGGED));
                assertTrue(state.getValue(BarnacleBlock.BARNACLES) <= BarnacleClusterBlock.getMaxBarnacles(level, pos));
            }
        }
        // Both counts go into the failure message.
        assertTrue(barnacles > 0 && grown > 0, barnacles + " barnacles, " + grown + " grown");
    }

    @Test
    void anAxeStripsTheDateLogAndTheSaplingGrowsWithLightOrBoneMeal() {
        // Using an iron axe on a date log strips it, and the axe takes 1 point of damage.
        BlockPos log = new BlockPos(200, 64, 0);
        level.setBlockAndUpdate(log, SpawnBlocks.DATE_LOG.get().defaultBlockState());
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        use(player, axe, log, Direction.UP);
        assertEquals(SpawnBlocks.STRIPPED_DATE_LOG.get().defaultBlockState(), level.getBlockState(log));
        assertEquals(1, axe.get(DataComponents.DAMAGE));

        // Three saplings 10 blocks apart: one left in the open, one covered over, and one fed bone
        // meal.
        BlockPos lit = new BlockPos(210, 64, 0), dark = new BlockPos(220, 64, 0), fed = new BlockPos(230, 64, 0);
        for (BlockPos pos : List.of(lit, dark, fed)) {
            level.setBlockAndUpdate(pos.below(), Blocks.SAND.defaultBlockState());
            // Using a date seed on the top face of sand plants a date sapling in the block above.
            use(player, new ItemStack(SpawnItems.DATE_SEED.get()), pos.below(), Direction.UP);
            assertTrue(level.getBlockState(pos).is(SpawnBlocks.DATE_SAPLING.get()));
        }
        // A stone block is set 3 blocks above the dark sapling.
        level.setBlockAndUpdate(dark.above(3), Blocks.STONE.defaultBlockState());
        RandomSource random = RandomSource.create(2);
        // Random ticks are given only while the block is still a sapling, because once it grows
        // the block at that position is a date log.
        for (int i = 0; i < 200; i++) {
            for (BlockPos pos : List.of(lit, dark)) if (level.getBlockState(pos).is(SpawnBlocks.DATE_SAPLING.get())) level.getBlockState(pos).randomTick(level, pos, random);
        }
        // The lit sapling has become a tree, with date log at its base and 5 blocks above.
        assertTrue(level.getBlockState(lit).is(SpawnBlocks.DATE_LOG.get()) && level.getBlockState(lit.above(5)).is(SpawnBlocks.DATE_LOG.get()));
        // The covered sapling never moved past age 0.
        assertEquals(0, level.getBlockState(dark).getValue(DateSaplingBlock.AGE));

        // Bone meal comes from a stack of 3. The first use raises the age to 1, and the next two
        // uses take the same stack from the hand and grow the tree, leaving the hand empty.
        use(player, new ItemStack(Items.BONE_MEAL, 3), fed, Direction.UP);
        assertEquals(1, level.getBlockState(fed).getValue(DateSaplingBlock.AGE));
        use(player, player.getMainHandItem(), fed, Direction.UP);
        use(player, player.getMainHandItem(), fed, Direction.UP);
        assertTrue(level.getBlockState(fed).is(SpawnBlocks.DATE_LOG.get()));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void gemsConvertTheBlocksBehindThemByTheirProcessorsRecipes() {
        // Under each gem is a 5 by 5 block of sand four layers deep, from y 60 to 63.
        BlockPos sunstone = new BlockPos(300, 64, 0), moonstone = new BlockPos(320, 64, 0);
        for (BlockPos gem : List.of(sunstone, moonstone)) {
            for (BlockPos pos : BlockPos.betweenClosed(gem.offset(-2, -4, -2), gem.offset(2, -1, 2))) level.setBlockAndUpdate(pos, Blocks.SAND.defaultBlockState());
        }
        use(player, new ItemStack(SpawnItems.SUNSTONE.get()), sunstone.below(), Direction.UP);
        use(player, new ItemStack(SpawnItems.MOONSTONE.get()), moonstone.below(), Direction.UP);
        // Placed on a top face, the sunstone faces up.
        assertEquals(Direction.UP, level.getBlockState(sunstone).getValue(DaytimeGemBlock.FACING));
        RandomSource random = RandomSource.create(3);
        // The player stands at x 310, between the two gems, and the first pitchesHeard call clears
        // earlier packets.
        player.setPos(310, 64, 0);
        pitchesHeard();
        // Each gem gets 30 random ticks, taken in turn from one seeded source.
        for (int i = 0; i < 30; i++) {
            level.getBlockState(sunstone).randomTick(level, sunstone, random);
            level.getBlockState(moonstone).randomTick(level, moonstone, random);
        }
        assertFalse(pitchesHeard().isEmpty());
        int blasted = 0, suspicious = 0;
        // Sunstone turns some of the sand below it into blasted sand.
        for (BlockPos pos : BlockPos.betweenClosed(sunstone.offset(-2, -4, -2), sunstone.offset(2, -1, 2))) if (level.getBlockState(pos).is(SpawnBlocks.BLASTED_SAND.get())) blasted++;
        for (BlockPos pos : BlockPos.betweenClosed(moonstone.offset(-2, -4, -2), moonstone.offset(2, -1, 2))) {
            if (level.getBlockState(pos).is(Blocks.SUSPICIOUS_SAND)) {
                suspicious++;
                // Every suspicious sand under the moonstone carries the desert pyramid archaeology
                // loot table.
                assertEquals("minecraft:archaeology/desert_pyramid", ((BrushableBlockEntity) level.getBlockEntity(pos)).getLootTable().location().toString());
            }
        }
        assertTrue(blasted > 0 && suspicious > 0, blasted + " blasted, " + suspicious + " suspicious");
        // The air one block past the sand's edge stays air, and the deepest corner of the sand at
        // (2, -4, 2) is left as sand.
        assertTrue(level.getBlockState(sunstone.offset(3, -1, 0)).isAir() && level.getBlockState(sunstone.offset(2, -4, 2)).is(Blocks.SAND), "outside the planes");
    }

    @Test
    void aDeadSeaUrchinTakesItsFaceAndWaterAndFallsWithItsSupport() {
        // The dead urchin is placed from the stone's east face into a water block, so it faces
        // east and is waterlogged; once the stone is gone it has no support and leaves its water
        // behind.
        BlockPos stone = new BlockPos(400, 64, 0), urchin = stone.east();
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(urchin, Blocks.WATER.defaultBlockState());
        use(player, new ItemStack(SpawnItems.DEAD_SEA_URCHIN.get()), stone, Direction.EAST);
        assertEquals(Direction.EAST, level.getBlockState(urchin).getValue(DeadSeaUrchinBlock.FACING));
        assertTrue(level.getBlockState(urchin).getValue(DeadSeaUrchinBlock.WATERLOGGED));
        level.setBlockAndUpdate(stone, Blocks.AIR.defaultBlockState());
        assertTrue(level.getBlockState(urchin).is(Blocks.WATER));
    }

    @Test
    void theZombifiedFlowerSickensTheLivingInsideItAndBoneMealDropsAnother() {
        // Placed on dirt, the zombified flower takes two blocks, with its upper half one block up.
        BlockPos flower = new BlockPos(500, 64, 0);
        level.setBlockAndUpdate(flower.below(), Blocks.DIRT.defaultBlockState());
        use(player, new ItemStack(SpawnItems.ZOMBIFIED_FLOWER.get()), flower.below(), Direction.UP);
        assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(flower.above()).getValue(ZombifiedFlowerBlock.HALF));

        // The player stands inside the flower's lower block for 100 ticks and must receive the
        // CONFUSION effect.
        player.setPos(flower.getX() + 0.5, flower.getY(), flower.getZ() + 0.5);
        launcher.tick(100);
        assertTrue(player.hasEffect(MobEffects.CONFUSION));

        // Bone meal is used on the flower up to 100 times, until a zombified flower item lies
        // within a block of it.
        for (int i = 0; i < 100 && level.getEntitiesOfClass(ItemEntity.class, new AABB(flower).inflate(1), e -> e.getItem().is(SpawnItems.ZOMBIFIED_FLOWER.get())).isEmpty(); i++) {
            use(player, new ItemStack(Items.BONE_MEAL), flower, Direction.UP);
        }
        assertFalse(level.getEntitiesOfClass(ItemEntity.class, new AABB(flower).inflate(1), e -> e.getItem().is(SpawnItems.ZOMBIFIED_FLOWER.get())).isEmpty());
        // The flower itself stays in place after dropping another.
        assertTrue(level.getBlockState(flower).is(SpawnBlocks.ZOMBIFIED_FLOWER.get()));
        // The shared player is moved back to the origin, out of the flower.
        player.setPos(0, 64, 0);
    }

    @Test
    void aSeaUrchinKeepsItsItemsVariantAndNameAndWearsAHat() {
        BlockPos stone = new BlockPos(600, 64, 0), urchin = stone.south();
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(urchin, Blocks.WATER.defaultBlockState());
        // The item carries a sea urchin variant in its block entity data and a custom name, and
        // the checks below expect both on the placed block entity.
        ItemStack item = new ItemStack(SpawnItems.SEA_URCHIN.get());
        CompoundTag data = new CompoundTag();
        data.putString("Variant", "spawn:dawn");
        item.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(data));
        item.set(DataComponents.CUSTOM_NAME, Component.literal("bolt"));
        use(player, item, stone, Direction.SOUTH);
        assertEquals(Direction.SOUTH, level.getBlockState(urchin).getValue(SeaUrchinBlock.FACING));
        assertTrue(level.getBlockState(urchin).getValue(SeaLifeDecoBlock.WATERLOGGED));
        SeaUrchinBlockEntity blockEntity = (SeaUrchinBlockEntity) level.getBlockEntity(urchin);
        assertEquals("spawn:dawn", blockEntity.getVariant().toString());
        assertEquals("bolt", blockEntity.getCustomName().getString());

        // Packets are cleared, so sent() sees only the sync from the hat steps.
        player.setPos(600, 64, 0);
        player.connection.sentPackets().clear();
        // Using a name tag on the urchin puts it on as a hat.
        use(player, new ItemStack(Items.NAME_TAG), urchin, Direction.SOUTH);
        assertTrue(blockEntity.getHatItem().is(Items.NAME_TAG));
        use(player, new ItemStack(Items.BONE), urchin, Direction.SOUTH);
        assertTrue(blockEntity.getHatItem().is(Items.NAME_TAG), "only an empty hand takes the hat");
        // The first BlockEntitySyncPacket sent holds the hat item under HatItem, including its id.
        CompoundTag synced = sent(player, BlockEntitySyncPacket.class).getFirst().tag();
        assertEquals("minecraft:name_tag", synced.getCompound("HatItem").getString("id"));
        // An empty hand takes the hat back into the player's inventory.
        use(player, ItemStack.EMPTY, urchin, Direction.SOUTH);
        assertTrue(blockEntity.getHatItem().isEmpty() && player.getInventory().items.stream().anyMatch(stack -> stack.is(Items.NAME_TAG)));

        // A sea star placed on top of the stone, from an item with no variant data, gets the
        // strawberry variant.
        use(player, new ItemStack(SpawnItems.SEA_STAR.get()), stone, Direction.UP);
        assertEquals("spawn:strawberry", ((SeaStarBlockEntity) level.getBlockEntity(stone.above())).getVariant().toString());
        // Removing the stone takes both blocks with it: the urchin leaves water and no block
        // entity, and the sea star leaves air.
        level.setBlockAndUpdate(stone, Blocks.AIR.defaultBlockState());
        assertTrue(level.getBlockState(urchin).is(Blocks.WATER) && level.getBlockEntity(urchin) == null && level.getBlockState(stone.above()).isAir());
    }

    /**
     * Sets the state at x 700, y 64 with only the UPDATE_CLIENTS flag, so neighbours get no block
     * update, then destroys it with drops on. It returns each dropped stack as its toString, count
     * then item id, and discards those items so the next call starts with none.
     */
    static List<String> drops(BlockState state) {
        BlockPos pos = new BlockPos(700, 64, 0);
        level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        level.destroyBlock(pos, true);
        List<ItemEntity> dropped = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
        dropped.forEach(ItemEntity::discard);
        return dropped.stream().map(entity -> entity.getItem().toString()).toList();
    }

    @Test
    void brokenBlocksDropWhatTheirLootTablesGive() {
        // Every registered block that has an item must drop exactly one of that item; blocks whose
        // asItem is AIR are skipped, and the block's id names any failure.
        for (DeferredHolder<Block, ? extends Block> block : SpawnBlocks.BLOCKS.getEntries()) {
            if (block.get().asItem() != Items.AIR) assertEquals(List.of("1 " + block.get().asItem()), drops(block.get().defaultBlockState()), block.getId().toString());
        }
        // A double slab drops 2, a stack of 3 barnacles drops 3, and the sunflower's upper half
        // drops nothing.
        assertEquals(List.of("2 spawn:rotten_slab"), drops(SpawnBlocks.ROTTEN_SLAB.get().defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE)));
        assertEquals(List.of("3 spawn:barnacle"), drops(SpawnBlocks.BARNACLE.get().defaultBlockState().setValue(BarnacleBlock.BARNACLES, 3)));
        assertEquals(List.of(), drops(SpawnBlocks.SUNFLOWER.get().defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER)));
        assertEquals(List.of(), drops(Blocks.STONE.defaultBlockState()), "no table, no drops");
    }
}
