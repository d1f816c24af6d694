/*
 * Runs the mod's ticking block entities on the shared server and checks what they do. The tests
 * cover a dried hamster that revives in water, a hamster wheel that powers redstone while a
 * hamster runs it, the moray crevice that pounces on a baby fish and hands over a bucket, and the
 * heart of the sun's volcano cycle. Several tests read a block entity's saved tag, change a timer,
 * state or stored item, and load it back, so the test can skip ahead without waiting out the
 * timers. Each test keeps to its own x, and the one player joined in start() is shared by all of
 * them.
 */
package com.zenrivo.spawn.server.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.block.HamsterWheelBlock;
import com.zenrivo.spawn.server.block.HeartOfTheSunBlock;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.Sunfish;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mod's ticking block entities in the server's world.
 */
class BlockEntitiesTest extends StartedServer {
    /**
     * Joined once before all tests and shared by them, so its position and sent packets carry over
     * between tests.
     */
    static ServerPlayer player;

    @BeforeAll
    static void start() {
        player = join("Tester");
    }

    @Test
    void aDriedHamsterRevivesInWaterOnly() {
        // Two dried hamsters are placed on stone, one in a water block and one in air; each item's
        // ENTITY_DATA holds only the id spawn:hamster.
        BlockPos wet = new BlockPos(0, 64, 0), dry = new BlockPos(4, 64, 0);
        player.setPos(2, 64, 0);
        level.setBlockAndUpdate(wet.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(dry.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(wet, Blocks.WATER.defaultBlockState());
        for (BlockPos pos : List.of(wet, dry)) {
            ItemStack item = new ItemStack(SpawnItems.DRIED_HAMSTER.get());
            CompoundTag hamster = new CompoundTag();
            hamster.putString("id", "spawn:hamster");
            item.set(DataComponents.ENTITY_DATA, CustomData.of(hamster));
            use(player, item, pos.below(), Direction.UP);
        }
        // Ticks until the wet block is no longer a dried hamster, for at most 2000 ticks.
        for (int i = 0; i < 2000 && level.getBlockState(wet).is(SpawnBlocks.DRIED_HAMSTER.get()); i++) launcher.tick(1);
        // It turns back into water, leaves one hamster in that block, and the revive sound is sent
        // to the player two blocks away.
        assertTrue(level.getBlockState(wet).is(Blocks.WATER));
        assertEquals(1, level.getEntitiesOfClass(Hamster.class, new AABB(wet)).size());
        assertTrue(sent(player, ClientboundSoundPacket.class).stream().anyMatch(p -> p.sound() == SpawnSoundEvents.DRIED_HAMSTER_REVIVE.get()));
        // The dry one is unchanged.
        assertTrue(level.getBlockState(dry).is(SpawnBlocks.DRIED_HAMSTER.get()));

        // Broken, it drops an item that holds its hamster, placed again with it.
        level.destroyBlock(dry, true);
        ItemEntity dropped = level.getEntitiesOfClass(ItemEntity.class, new AABB(dry)).getFirst();
        use(player, dropped.getItem(), dry.below(), Direction.UP);
        // The block placed again from the dropped item reads the hamster's id back from it.
        assertEquals("spawn:hamster", ((DriedHamsterBlockEntity) level.getBlockEntity(dry)).getHamsterData().getString("id"));
    }

    @Test
    void aHamsterRunningTheWheelPowersRedstoneUntilItLeaves() {
        // A moray crevice sits east of the wheel to pick up its signal, and the hamster is spawned
        // straight into the wheel's block with a null spawn type.
        BlockPos wheel = new BlockPos(20, 64, 0), crevice = wheel.east();
        level.setBlockAndUpdate(wheel.below(), Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(wheel, SpawnBlocks.HAMSTER_WHEEL.get().defaultBlockState());
        level.setBlockAndUpdate(crevice, SpawnBlocks.MORAY_CREVICE.get().defaultBlockState());
        Hamster hamster = SpawnEntityType.HAMSTER.get().spawn(level, wheel, null);
        // After 20 ticks the wheel is powered, reports signal 15, and powers the crevice next to
        // it.
        launcher.tick(20);
        assertTrue(level.getBlockState(wheel).getValue(HamsterWheelBlock.POWERED));
        assertEquals(15, level.getSignal(wheel, Direction.WEST));
        assertTrue(level.getBlockState(crevice).getValue(MorayCreviceBlock.POWERED));
        HamsterWheelBlockEntity blockEntity = (HamsterWheelBlockEntity) level.getBlockEntity(wheel);
        // The wheel records this hamster as its runner and spins at a positive speed.
        assertTrue(blockEntity.isOccupiedBy(hamster.getUUID()) && blockEntity.speed > 0);

        // Moving the hamster 10 blocks away frees the wheel within one tick, and the power goes
        // out of both blocks.
        hamster.setPos(30, 64, 0);
        launcher.tick(1);
        assertFalse(level.getBlockState(wheel).getValue(HamsterWheelBlock.POWERED));
        assertFalse(level.getBlockState(crevice).getValue(MorayCreviceBlock.POWERED));
        assertTrue(blockEntity.isFree());
    }

    @Test
    void aSubmergedMorayCrevicePouncesOnABabyAndKeepsItInABucketUnlessPowered() {
        // A row of stone at y 64 from x 40 to 44, with water above it from x 41 to 44, leaving x
        // 40, y 65 open for the crevice.
        BlockPos reef = new BlockPos(40, 64, 0), crevice = reef.above();
        for (int x = 0; x <= 4; x++) level.setBlockAndUpdate(reef.relative(Direction.EAST, x), Blocks.STONE.defaultBlockState());
        for (int x = 1; x <= 4; x++) level.setBlockAndUpdate(crevice.relative(Direction.EAST, x), Blocks.WATER.defaultBlockState());
        // With yaw 90 at x 38, the player places the crevice facing east toward the water, and it
        // reads as submerged.
        player.setPos(38, 65, 0);
        player.setYRot(90);
        use(player, new ItemStack(SpawnItems.MORAY_CREVICE.get()), reef, Direction.UP);
        assertEquals(Direction.EAST, level.getBlockState(crevice).getValue(MorayCreviceBlock.FACING));
        assertTrue(level.getBlockState(crevice).getValue(MorayCreviceBlock.SUBMERGED));

        // An adult sunfish 2 blocks east of the crevice is left alone for 5 ticks: it is neither
        // removed nor pounced on.
        Sunfish adult = SpawnEntityType.SUNFISH.get().spawn(level, crevice.relative(Direction.EAST, 2), null);
        launcher.tick(5);
        assertFalse(adult.isRemoved() || level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE) == CaptureState.POUNCING);
        adult.discard();

        // With a powered lever on top, the crevice is powered, and even a baby is left alone for 5
        // ticks.
        level.setBlockAndUpdate(crevice.above(), Blocks.LEVER.defaultBlockState().setValue(LeverBlock.POWERED, true));
        // The baby is created, made a baby, and positioned 2 blocks east before it is added to the
        // level.
        Sunfish baby = SpawnEntityType.SUNFISH.get().create(level);
        baby.setBaby(true);
        baby.moveTo(crevice.getX() + 2.5, crevice.getY(), crevice.getZ() + 0.5);
        level.addFreshEntity(baby);
        assertTrue(level.getBlockState(crevice).getValue(MorayCreviceBlock.POWERED));
        launcher.tick(5);
        assertFalse(baby.isRemoved() || level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE) == CaptureState.POUNCING);

        // Once the lever is removed, the crevice pounces within 2 ticks; after POUNCE_DURATION
        // plus one more tick it is FULL and the baby is gone.
        level.setBlockAndUpdate(crevice.above(), Blocks.AIR.defaultBlockState());
        launcher.tick(2);
        assertEquals(CaptureState.POUNCING, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));
        launcher.tick(MorayCreviceBlockEntity.POUNCE_DURATION + 1);
        assertEquals(CaptureState.FULL, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));
        assertTrue(baby.isRemoved());
        // An empty-hand use on the crevice hands over a baby sunfish bucket whose bucket entity
        // data has IsBaby set to true, and the crevice goes back to READY.
        use(player, ItemStack.EMPTY, crevice, Direction.EAST);
        ItemStack bucket = player.getInventory().items.stream().filter(stack -> stack.is(SpawnItems.BABY_SUNFISH_BUCKET.get())).findFirst().orElseThrow();
        assertTrue(bucket.get(DataComponents.BUCKET_ENTITY_DATA).copyTag().getBoolean("IsBaby"));
        assertEquals(CaptureState.READY, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));

        // The saved tag gets PeekTicks set to 2 and is loaded back with the state set to PEEKING,
        // so the peek has 2 ticks left to run.
        MorayCreviceBlockEntity blockEntity = (MorayCreviceBlockEntity) level.getBlockEntity(crevice);
        CompoundTag peek = blockEntity.saveWithoutMetadata(level.registryAccess());
        peek.putInt("PeekTicks", 2);
        level.setBlockAndUpdate(crevice, level.getBlockState(crevice).setValue(MorayCreviceBlock.STATE, CaptureState.PEEKING));
        blockEntity.loadWithComponents(peek, level.registryAccess());
        // It is still peeking after 2 ticks and back to READY after the third.
        launcher.tick(2);
        assertEquals(CaptureState.PEEKING, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));
        launcher.tick(1);
        assertEquals(CaptureState.READY, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));
        // Breaking the crevice removes its block entity too.
        level.destroyBlock(crevice, false);
        assertNull(level.getBlockEntity(crevice));
    }

    @Test
    void aPlayerWithNoRoomGetsTheCrevicesBucketAtItsFeet() {
        // The crevice is set to FULL and its saved tag gets a StoredBucket holding a baby sunfish
        // bucket, then the tag is loaded back, which skips the catch.
        BlockPos crevice = new BlockPos(60, 65, 0);
        level.setBlockAndUpdate(crevice, SpawnBlocks.MORAY_CREVICE.get().defaultBlockState().setValue(MorayCreviceBlock.STATE, CaptureState.FULL));
        MorayCreviceBlockEntity blockEntity = (MorayCreviceBlockEntity) level.getBlockEntity(crevice);
        CompoundTag full = blockEntity.saveWithoutMetadata(level.registryAccess());
        full.put("StoredBucket", new ItemStack(SpawnItems.BABY_SUNFISH_BUCKET.get()).save(level.registryAccess()));
        blockEntity.loadWithComponents(full, level.registryAccess());
        // A second player with 64 stone in every main inventory slot has no room left for the
        // bucket.
        ServerPlayer packed = join("Packed");
        packed.setPos(60, 65, 2);
        for (int i = 0; i < packed.getInventory().items.size(); i++) packed.getInventory().items.set(i, new ItemStack(Blocks.STONE, 64));
        // Using the crevice from the south with a full stack in hand drops exactly one bucket
        // within 3 blocks and resets the crevice to READY.
        use(packed, new ItemStack(Blocks.STONE, 64), crevice, Direction.SOUTH);
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(crevice).inflate(3), item -> item.getItem().is(SpawnItems.BABY_SUNFISH_BUCKET.get())).size());
        assertEquals(CaptureState.READY, level.getBlockState(crevice).getValue(MorayCreviceBlock.STATE));
    }

    @Test
    void theHeartOfTheSunRunsItsCycleUnderLavaAndErupts() {
        // A 33 by 33 stone floor at y 63, under the heart.
        BlockPos heart = new BlockPos(100, 64, 0);
        for (BlockPos pos : BlockPos.betweenClosed(heart.offset(-16, -1, -16), heart.offset(16, -1, 16))) level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(heart, SpawnBlocks.HEART_OF_THE_SUN.get().defaultBlockState());
        HeartOfTheSunBlockEntity blockEntity = (HeartOfTheSunBlockEntity) level.getBlockEntity(heart);
        // With no lava above, 3 ticks leave StateTime at 0.
        launcher.tick(3);
        assertEquals(0, blockEntity.saveWithoutMetadata(level.registryAccess()).getInt("StateTime"), "dormant without lava");
        // Lava placed on top makes the heart active.
        level.setBlockAndUpdate(heart.above(), Blocks.LAVA.defaultBlockState());
        assertTrue(level.getBlockState(heart).getValue(HeartOfTheSunBlock.ACTIVE));

        // For each expected next state, StateTime is set to the saved NextStateTime and loaded
        // back, so a single tick advances the cycle through AWAKENING, ERUPTING and then DORMANT.
        for (HeartOfTheSunBlockEntity.VolcanoState next : List.of(HeartOfTheSunBlockEntity.VolcanoState.AWAKENING, HeartOfTheSunBlockEntity.VolcanoState.ERUPTING, HeartOfTheSunBlockEntity.VolcanoState.DORMANT)) {
            CompoundTag tag = blockEntity.saveWithoutMetadata(level.registryAccess());
            tag.putInt("StateTime", tag.getInt("NextStateTime"));
            blockEntity.loadWithComponents(tag, level.registryAccess());
            launcher.tick(1);
            assertEquals(next, blockEntity.getState());
        }

        // The player stands 5 blocks east of the heart, with packets cleared so sent() sees only
        // the eruption's events.
        player.setPos(heart.getX() + 5, heart.getY(), heart.getZ());
        player.connection.sentPackets().clear();
        // Each round puts the heart back into ERUPTING with StateTime 599 and runs one tick, until
        // a Firekeeper appears within 64 blocks or 60 rounds pass; the player's motion is zeroed
        // every round, so the check below sees only the latest push.
        for (int i = 0; i < 60 && level.getEntitiesOfClass(Firekeeper.class, new AABB(heart).inflate(64)).isEmpty(); i++) {
            player.setDeltaMovement(Vec3.ZERO);
            CompoundTag tag = blockEntity.saveWithoutMetadata(level.registryAccess());
            tag.putString("State", "ERUPTING");
            tag.putInt("StateTime", 599);
            blockEntity.loadWithComponents(tag, level.registryAccess());
            launcher.tick(1);
        }
        // Both the ERUPT and FLARE events must have been sent.
        List<VolcanoEventPacket.EventType> events = sent(player, VolcanoEventPacket.class).stream().map(VolcanoEventPacket::eventType).toList();
        assertTrue(events.contains(VolcanoEventPacket.EventType.ERUPT) && events.contains(VolcanoEventPacket.EventType.FLARE), events.toString());
        assertFalse(level.getEntitiesOfClass(Firekeeper.class, new AABB(heart).inflate(64)).isEmpty());
        // The player was pushed upward at 0.5 or more and eastward, away from the heart.
        assertTrue(player.getDeltaMovement().y >= 0.5 && player.getDeltaMovement().x > 0, player.getDeltaMovement().toString());
        // There must be at least one falling unstable heliostone within 64 blocks, and every one
        // must be rising at 1.2 or more.
        List<Entity> bombs = level.getEntities(null, new AABB(heart).inflate(64), e -> e instanceof FallingBlockEntity f && f.getBlockState().is(SpawnBlocks.UNSTABLE_HELIOSTONE.get()));
        assertTrue(!bombs.isEmpty() && bombs.stream().allMatch(e -> e.getDeltaMovement().y >= 1.2));
        int splatters = 0;
        // At least one magmatic splatter must land in the 33 by 33 by 4 space above the floor.
        for (BlockPos pos : BlockPos.betweenClosed(heart.offset(-16, 0, -16), heart.offset(16, 3, 16))) if (level.getBlockState(pos).is(SpawnBlocks.MAGMATIC_SPLATTER.get())) splatters++;
        assertTrue(splatters > 0);
    }
}
