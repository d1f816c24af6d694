/*
 * Exercises the coastal crab on small filled floors: each test builds its ground with fill, spawns
 * crabs through the crab helper, drives the server with launcher ticks and asserts on blocks,
 * entity state and packets sent to a player. Loops that wait for a behaviour have an upper bound,
 * so a behaviour that never happens fails an assertion instead of hanging the run. The crab helper
 * gives every crab a huge burying cooldown, so it stays above ground in every test except the
 * burying one, which clears that cooldown itself. The tests cover spawn rules, movement and
 * swimming, burying, pinching, bubble shooting, bucketing, spawn eggs and breeding.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.mob.arthropod.CoastalCrab;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The coastal crab's jobs, from the start, on small stand-in shores.
 */
class CoastalCrabTest extends StandInWorld {
    /**
     * Spawns a crab and sets its burying cooldown to 100000 ticks, far beyond any loop bound in
     * these tests, so digging in cannot disturb movement, pinch, bubble or breeding checks.
     */
    static CoastalCrab crab(int x, int y, int z) {
        CoastalCrab crab = spawn(SpawnEntityType.COASTAL_CRAB.get(), x, y, z);
        crab.setBuryingCooldown(100000);
        return crab;
    }

    /**
     * A 7 by 7 sand floor at y 60 makes y 61 a valid natural spawn, while y 70 over open air must
     * fail the same rules. The crab spawned on the sand must be the warm variant and start with 8
     * health.
     */
    @Test
    void spawnsWithItsVariantOnItsSpawnRules() {
        fill(-3, 60, -3, 3, 60, 3, Blocks.SAND.defaultBlockState());
        assertTrue(SpawnPlacements.checkSpawnRules(SpawnEntityType.COASTAL_CRAB.get(), level, MobSpawnType.NATURAL, at(0, 61, 0), level.random));
        assertFalse(SpawnPlacements.checkSpawnRules(SpawnEntityType.COASTAL_CRAB.get(), level, MobSpawnType.NATURAL, at(0, 70, 0), level.random));
        CoastalCrab crab = crab(0, 61, 0);
        assertEquals("spawn:warm", crab.getVariant().toString());
        assertEquals(8.0F, crab.getHealth());
    }

    /**
     * Sand under six layers of water, with the seafloor toggle cooldown pushed out so the crab
     * stays in seafloor mode for the whole first phase.
     */
    @Test
    void walksTheSeafloorSwimsAndSwitchesGait() {
        fill(-8, 60, -8, 8, 60, 8, Blocks.SAND.defaultBlockState());
        fill(-8, 61, -8, 8, 66, 8, Blocks.WATER.defaultBlockState());
        CoastalCrab crab = crab(0, 61, 0);
        crab.setSeafloorToggleCooldown(100000);
        // Ticks up to 3000 times until the crab is at least one block from the centre of its start
        // block, since a squared distance of 1.0 is one block.
        for (int i = 0; i < 3000 && crab.distanceToSqr(ox + 0.5, 61, 0.5) < 1.0; i++) launcher.tick(1);
        assertTrue(crab.distanceToSqr(ox + 0.5, 61, 0.5) >= 1.0, "it wanders off");
        assertTrue(crab.isWalkingSeafloor() && crab.onGround() && crab.getY() < 61.1);

        boolean forward = crab.isWalkingForward();
        // A walk mode timer of 1 runs out on the very next tick, so that single tick must flip the
        // forward flag.
        crab.setWalkModeTimer(1);
        launcher.tick(1);
        assertNotEquals(forward, crab.isWalkingForward());

        // With seafloor walking turned off, 200 ticks must leave the crab off the ground and more
        // than 0.2 above the floor top at 61, showing that it swims.
        crab.setWalkingSeafloor(false);
        launcher.tick(200);
        assertTrue(!crab.onGround() && crab.getY() > 61.2, "it swims off the floor: " + crab.position());
    }

    /**
     * A sand floor with no water, so the crab can dig into the block under it.
     */
    @Test
    void buriesInSandSwappingItForSuspiciousSandAndEmerges() {
        fill(-3, 60, -3, 3, 60, 3, Blocks.SAND.defaultBlockState());
        CoastalCrab crab = crab(0, 61, 0);
        // Five ticks let the crab settle, so getOnPos names the sand block it stands on.
        launcher.tick(5);
        BlockPos under = crab.getOnPos();
        // Each pass clears the cooldown twice. The first tick must bury the crab while its Y stays
        // at 61, and the second must bring it out. The loop stops once a burial has turned the
        // sand under it into suspicious sand, within 40 tries.
        for (int i = 0; i < 40 && !level.getBlockState(under).is(Blocks.SUSPICIOUS_SAND); i++) {
            crab.setBuryingCooldown(0);
            launcher.tick(1);
            assertTrue(crab.isBuried());
            assertEquals(61.0, crab.getY(), 1.0E-6);
            if (level.getBlockState(under).is(Blocks.SUSPICIOUS_SAND)) break;
            crab.setBuryingCooldown(0);
            launcher.tick(1);
            assertFalse(crab.isBuried());
        }
        // The suspicious sand's brushable block entity must carry the crab's loot table.
        assertEquals(CoastalCrab.LOOT_TABLE, ((BrushableBlockEntity) level.getBlockEntity(under)).getLootTable());

        // One more emergence after the swap must leave the crab unburied and plain sand back in
        // the same spot.
        crab.setBuryingCooldown(0);
        launcher.tick(1);
        assertFalse(crab.isBuried());
        assertTrue(level.getBlockState(under).is(Blocks.SAND));
    }

    /**
     * On stone with no burying, the idle pinch animation comes at random, so up to 20000 ticks are
     * allowed before it must be playing.
     */
    @Test
    void pinchesNowAndThenWhenIdle() {
        fill(-3, 60, -3, 3, 60, 3, Blocks.STONE.defaultBlockState());
        CoastalCrab crab = crab(0, 61, 0);
        for (int i = 0; i < 20000 && !crab.animations().isPlaying(CoastalCrab.PINCH); i++) launcher.tick(1);
        assertTrue(crab.animations().isPlaying(CoastalCrab.PINCH));
    }

    /**
     * The player stands six blocks along positive x. After a one-point player attack, the test
     * polls a 16-block box each tick for up to 100 ticks. The first bubble found must be owned by
     * the crab and move along x faster than 0.2 per tick, toward the player.
     */
    @Test
    void shootsABubbleAtWhoeverHurtsIt() {
        fill(-8, 60, -8, 8, 60, 8, Blocks.STONE.defaultBlockState());
        CoastalCrab crab = crab(0, 61, 0);
        ServerPlayer player = player(6.5, 61, 0.5);
        launcher.tick(5);
        crab.hurt(level.damageSources().playerAttack(player), 1.0F);
        List<CrabBubble> bubbles = List.of();
        for (int i = 0; i < 100 && bubbles.isEmpty(); i++) {
            launcher.tick(1);
            bubbles = level.getEntitiesOfClass(CrabBubble.class, new AABB(crab.blockPosition()).inflate(16.0));
        }
        assertEquals(crab, bubbles.get(0).getOwner());
        assertTrue(bubbles.get(0).getDeltaMovement().x > 0.2, "it flies at the player");
    }

    /**
     * The player holds three buckets. Catching the crab removes it, uses one bucket and leaves 2.
     * It also adds a coastal crab bucket whose entity data keeps the variant, the pregnant flag
     * and the id of the plain bucket item.
     */
    @Test
    void isCaughtWithABucketIntoACoastalCrabBucketAndReleasedAsCaught() {
        fill(-3, 60, -3, 3, 60, 3, Blocks.STONE.defaultBlockState());
        CoastalCrab crab = crab(0, 61, 0);
        crab.setPregnant(true);
        ServerPlayer player = player(1.5, 61, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BUCKET, 3));

        assertTrue(crab.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        assertTrue(crab.isRemoved());
        assertEquals(2, player.getMainHandItem().getCount());
        ItemStack bucket = player.getInventory().items.stream().filter(s -> s.is(SpawnItems.COASTAL_CRAB_BUCKET.get())).findFirst().orElseThrow();
        CompoundTag data = bucket.get(DataComponents.BUCKET_ENTITY_DATA).copyTag();
        assertEquals("spawn:warm", data.getString("Variant"));
        assertTrue(data.getBoolean("Pregnant"));
        assertEquals("minecraft:bucket", data.getCompound("Item").getString("id"));

        // Packets are cleared first, so the sound check sees only what the release sends.
        player.connection.sentPackets().clear();
        // Using the bucket on the top face of the block at x -2 releases the crab one block up.
        // That crab must be marked caught, pregnant and persistent.
        use(player, bucket, at(-2, 60, 0), Direction.UP);
        CoastalCrab released = level.getEntitiesOfClass(CoastalCrab.class, new AABB(at(-2, 61, 0))).getFirst();
        assertTrue(released.hasBeenCaught() && released.isPregnant() && released.requiresCustomPersistence());
        assertTrue(sent(player, ClientboundSoundPacket.class).stream().anyMatch(p -> p.sound() == SpawnSoundEvents.BUCKET_EMPTY_COASTAL_CRAB.get()));
    }

    /**
     * Using a stack of two eggs on the top face of the lone stone block must spawn exactly one
     * crab in the block above and leave 1 egg in hand.
     */
    @Test
    void itsSpawnEggMakesACrabOnTheFaceUsed() {
        fill(0, 60, 0, 0, 60, 0, Blocks.STONE.defaultBlockState());
        Player player = player(1.5, 61, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpawnItems.COASTAL_CRAB_SPAWN_EGG.get(), 2));
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(at(0, 60, 0)), Direction.UP, at(0, 60, 0), false)));
        assertEquals(1, level.getEntitiesOfClass(CoastalCrab.class, new AABB(at(0, 61, 0))).size());
        assertEquals(1, player.getMainHandItem().getCount());
    }

    /**
     * A player about eight blocks away holding a clam must draw crab a at least two blocks closer
     * within 100 ticks.
     */
    @Test
    void followsClamsBreedsAndGivesBirthToTwoToFourCrablings() {
        fill(-10, 60, -10, 10, 60, 10, Blocks.STONE.defaultBlockState());
        CoastalCrab a = crab(-4, 61, 0), b = crab(-3, 61, 1);
        Player player = player(4.5, 61, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpawnItems.CLAM.get()));
        double before = a.distanceTo(player);
        launcher.tick(100);
        assertTrue(a.distanceTo(player) < before - 2, "tempted closer");

        // The clam is set in hand again before each feeding, so the second crab's feeding does not
        // depend on what the first left in hand.
        for (CoastalCrab crab : List.of(a, b)) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpawnItems.CLAM.get()));
            assertTrue(crab.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        }
        // Waits up to 400 ticks for either crab to become pregnant. Whichever is pregnant is taken
        // as the mother, and its birthing cooldown must start above 2000.
        for (int i = 0; i < 400 && !a.isPregnant() && !b.isPregnant(); i++) launcher.tick(1);
        CoastalCrab mother = a.isPregnant() ? a : b;
        assertTrue(mother.isPregnant() && mother.getBirthingCooldown() > 2000);

        // A cooldown of 1 makes the birth fall within the next two ticks. Babies within 4 blocks
        // of the mother are counted and must number 2 to 4. The mother must no longer be pregnant,
        // and the first baby must need persistence.
        mother.setBirthingCooldown(1);
        launcher.tick(2);
        List<CoastalCrab> crablings = level.getEntitiesOfClass(CoastalCrab.class, new AABB(mother.blockPosition()).inflate(4), CoastalCrab::isBaby);
        assertFalse(mother.isPregnant());
        assertTrue(crablings.size() >= 2 && crablings.size() <= 4, crablings.size() + " crablings");
        assertTrue(crablings.get(0).isPersistenceRequired());
        assertInstanceOf(CoastalCrab.class, crablings.get(0));
    }
}
