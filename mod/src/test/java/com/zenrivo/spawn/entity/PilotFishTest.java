/*
 * Exercises pilot fish, blennies, clams and sunfish on the shared started server through
 * StandInWorld. Each test builds its own pool at an x that StandInWorld moves on by 100 after
 * every test, and all entities are discarded once the test ends. Pilot fish are checked for taking
 * and dropping a boat as leader, for keeping variant and scale through a water bucket and through
 * a save-and-load round trip, and for drawing their variant from where they spawn. Blennies are
 * checked for a data-given variant that survives both save and bucket, and clams and sunfish for
 * saving their persistence flag. The two bucket tests share empty(), which turns the player to
 * look straight down before using the held bucket.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.entity.mob.PilotFish;
import com.zenrivo.spawn.server.entity.mob.fish.Blenny;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/**
 * The pilot fish's leader, its bucket and its variant from the animal variant data; the small fish's
 * variants from the entity variant data; what clams and sunfish save.
 */
class PilotFishTest extends StandInWorld {
    /**
     * True only when the fish's stored leader UUID is this boat's and the fish is also within 3
     * blocks of it; a right leader farther off does not count as orbiting.
     */
    static boolean orbits(PilotFish fish, Boat boat) {
        return boat.getUUID().equals(fish.leaderUUID) && fish.distanceTo(boat) < 3.0F;
    }

    @Test
    void findsALeaderAndOrbitsIt() {
        // A stone shell from y 50 to 61 with a water pool from y 54 to 60 inside it; the shell is
        // one block wider on every side, so the water has walls to stay in.
        fill(-4, 50, -4, 4, 61, 4, Blocks.STONE.defaultBlockState());
        fill(-3, 54, -3, 3, 60, 3, Blocks.WATER.defaultBlockState());
        Boat boat = spawn(EntityType.BOAT, 0, 60, 0);
        // The two fish start on different sides of the boat, so both must seek it out, not only
        // the nearer one.
        PilotFish fish = spawn(SpawnEntityType.PILOT_FISH.get(), 2, 57, 0);
        PilotFish other = spawn(SpawnEntityType.PILOT_FISH.get(), -2, 57, 2);
        // Ticks one at a time until both fish orbit or 1000 ticks pass; if the loop runs out, the
        // assertion below reports both distances.
        for (int i = 0; i < 1000 && !(orbits(fish, boat) && orbits(other, boat)); i++) launcher.tick(1);
        assertTrue(orbits(fish, boat) && orbits(other, boat), fish.distanceTo(boat) + " and " + other.distanceTo(boat));
        // With a leader, the fish is expected to be kept from despawning.
        assertTrue(fish.requiresCustomPersistence());

        // Its leader gone from the level, it lets it go.
        boat.discard();
        // Four ticks give both fish time to notice that the discarded boat is gone, after which
        // both leader UUIDs must be null.
        launcher.tick(4);
        assertTrue(fish.leaderUUID == null && other.leaderUUID == null);
    }

    @Test
    void keepsItsVariantAndScaleThroughItsBucket() {
        // A sand floor under five layers of water, so the fish, the player and the released fish
        // are all in water.
        fill(-4, 50, -4, 4, 50, 4, Blocks.SAND.defaultBlockState());
        fill(-4, 51, -4, 4, 55, 4, Blocks.WATER.defaultBlockState());
        PilotFish fish = spawn(SpawnEntityType.PILOT_FISH.get(), 0, 52, 0);
        // The scale is set by hand, so the later check can only pass if the bucket carried it.
        fish.setVariantScale(0.7F);
        ServerPlayer player = player(1.5, 52, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        // Using a water bucket on the fish scoops it up: the action is consumed, the fish leaves
        // the level and the hand now holds the pilot fish bucket.
        assertTrue(fish.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        ItemStack bucket = player.getMainHandItem();
        assertTrue(fish.isRemoved() && bucket.is(SpawnItems.PILOT_FISH_BUCKET.get()));

        // Emptied looking down at the floor, it lets the fish out in the water above it.
        empty(player, -2);
        // The released fish is looked for in the single block at x -2, y 51, the water just above
        // the sand in the column that empty() aimed down at.
        List<PilotFish> released = level.getEntitiesOfClass(PilotFish.class, new AABB(at(-2, 51, 0)));
        // The variant was never set here, so zebra is what the fish got at spawn and then kept
        // through the bucket.
        assertEquals("spawn:zebra", released.get(0).getVariant().toString());
        assertEquals(0.7F, released.get(0).getVariantScale());
        // The released fish is marked as coming from a bucket, and emptying leaves a plain bucket
        // in hand.
        assertTrue(released.get(0).fromBucket() && player.getMainHandItem().is(Items.BUCKET));
    }

    /**
     * Puts the player at the given offset x, y 53, z 0.5 with pitch 90, looking straight down, so
     * the bucket is used on the column beneath.
     */
    static void empty(ServerPlayer player, int x) {
        player.moveTo(ox + x + 0.5, 53, 0.5, 0, 90);
        // A fresh ServerPlayerGameMode is made only for this call and sends the use through the
        // server's normal main-hand item use.
        new ServerPlayerGameMode(player).useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    @Test
    void smallFishTakeANaturalVariantFromTheDataAndKeepItInTheirSaveAndBucket() {
        fill(-4, 50, -4, 4, 50, 4, Blocks.SAND.defaultBlockState());
        fill(-4, 51, -4, 4, 55, 4, Blocks.WATER.defaultBlockState());
        Blenny blenny = spawn(SpawnEntityType.BLENNY.get(), 0, 52, 0);
        // StandInWorld.spawn uses the NATURAL spawn type, so the blenny draws its variant from the
        // entity variant data; test_rare is the variant expected at this spot.
        assertEquals("spawn:test_rare", blenny.getVariant().toString());
        // A fresh blenny loaded from the first one's saved tag must come back with the same
        // variant instead of rolling a new one.
        Blenny loaded = SpawnEntityType.BLENNY.get().create(level);
        loaded.load(blenny.saveWithoutId(new CompoundTag()));
        assertEquals("spawn:test_rare", loaded.getVariant().toString());

        ServerPlayer player = player(1.5, 52, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        assertTrue(blenny.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        assertTrue(player.getMainHandItem().is(SpawnItems.BLENNY_BUCKET.get()));
        empty(player, -2);
        // getFirst throws if no blenny was released in that block, which fails the test.
        Blenny released = level.getEntitiesOfClass(Blenny.class, new AABB(at(-2, 51, 0))).getFirst();
        assertEquals("spawn:test_rare", released.getVariant().toString());
        assertTrue(released.fromBucket());
    }

    @Test
    void spawnedNaturallyItTakesItsVariantFromTheAnimalVariantData() {
        // At y -55, far below the pools built by the other tests, the animal variant data gives
        // test_deep at scale 0.5; at y 60 it gives zebra.
        PilotFish deep = spawn(SpawnEntityType.PILOT_FISH.get(), 0, -55, 0);
        assertEquals(ResourceLocation.fromNamespaceAndPath("spawn", "test_deep"), deep.getVariant());
        assertEquals(0.5F, deep.getVariantScale());
        assertEquals("spawn:zebra", spawn(SpawnEntityType.PILOT_FISH.get(), 0, 60, 0).getVariant().toString());
    }

    @Test
    void savesItsVariantScaleAndLeaderWithItself() {
        PilotFish fish = spawn(SpawnEntityType.PILOT_FISH.get(), 0, 60, 0);
        fish.setVariantScale(0.6F);
        // The fish is made its own leader, only so that a leader UUID exists to be saved.
        fish.setLeader(fish);
        PilotFish loaded = SpawnEntityType.PILOT_FISH.get().create(level);
        // saveWithoutId writes the fish's data without its type id, and load on a fresh entity
        // reads the variant, scale and leader back.
        loaded.load(fish.saveWithoutId(new CompoundTag()));
        assertEquals("spawn:zebra", loaded.getVariant().toString());
        assertEquals(0.6F, loaded.getVariantScale());
        assertEquals(fish.getUUID(), loaded.leaderUUID);
    }

    @Test
    void clamsAndSunfishSaveWhatEveryMobSaves() {
        // Both types go through the same round trip, and the type's name in the failure message
        // shows which one failed.
        for (EntityType<? extends Mob> type : List.<EntityType<? extends Mob>>of(SpawnEntityType.CLAM.get(), SpawnEntityType.SUNFISH.get())) {
            Mob mob = spawn(type, 0, 60, 0);
            // The persistence flag is something every mob saves, so it is the value checked after
            // loading.
            mob.setPersistenceRequired();
            Mob loaded = type.create(level);
            loaded.load(mob.saveWithoutId(new CompoundTag()));
            assertTrue(loaded.isPersistenceRequired(), type.toString());
        }
    }
}
