/*
 * Checks the spider crab on the shared server through StandInWorld: its spawn rules at each
 * difficulty, the rider and bubble effect it rolls on hard, its frozen bubble shot, its bite, and
 * how a sea urchin pacifies it. crabAtNight builds the setup shared by the attack and pacify
 * tests: night, a 25 by 25 stone floor at y 40, and a crab on that floor with its riders removed
 * and its speed at zero. This keeps the distance between crab and player at whatever the test
 * placed it.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.entity.misc.FrozenCrabBubble;
import com.zenrivo.spawn.server.entity.mob.arthropod.SpiderCrab;
import com.zenrivo.spawn.server.entity.mob.fictional.Barbed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/**
 * The spider crab's spawn setup, its two attacks and its pacifying, at night on a stone floor.
 * The crab that the attacks are checked on has no rider and doesn't wander: a stroll could take it past the 3 blocks
 * that part its bite from its bubbles.
 */
class SpiderCrabTest extends StandInWorld {
    static SpiderCrab crabAtNight() {
        // The time is set before the spawn, so the crab is placed at night.
        level.setDayTime(18000);
        fill(-12, 40, -12, 12, 40, 12, Blocks.STONE.defaultBlockState());
        SpiderCrab crab = spawn(SpawnEntityType.SPIDER_CRAB.get(), 0, 41, 0);
        // Any rider rolled at spawn is discarded, so no Barbed takes part in the attacks.
        crab.getPassengers().forEach(Entity::discard);
        // A base speed of zero keeps the crab where it spawned.
        crab.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.0);
        return crab;
    }

    @Test
    void spawnsWithABarbedRiderNowAndThenAndOnHardWithABubbleEffect() {
        // On peaceful, the natural spawn rules refuse the crab at x 0, y 30, z 0 of this test's
        // stretch.
        launcher.server.setDifficulty(Difficulty.PEACEFUL, true);
        assertFalse(SpawnPlacements.checkSpawnRules(SpawnEntityType.SPIDER_CRAB.get(), level, MobSpawnType.NATURAL, at(0, 30, 0), level.random));
        launcher.server.setDifficulty(Difficulty.HARD, true);
        List<SpiderCrab> crabs = new ArrayList<>();
        // A thousand spawns on one spot make the random rider and effect rolls all but certain to
        // show up; every crab stays in the level until clear() runs after the test.
        for (int i = 0; i < 1000; i++) crabs.add(spawn(SpawnEntityType.SPIDER_CRAB.get(), 0, 41, 0));
        // At least one crab must carry a Barbed rider that is itself in the level, found there by
        // its id.
        assertTrue(crabs.stream().anyMatch(c -> c.getFirstPassenger() instanceof Barbed barbed && level.getEntity(barbed.getId()) == barbed));
        List<CompoundTag> effects = crabs.stream().filter(c -> c.getPersistentData().contains("BubbleEffect")).map(c -> c.getPersistentData().getCompound("BubbleEffect")).toList();
        // On hard, between 101 and 299 of the 1000 crabs must hold a BubbleEffect tag in their
        // persistent data.
        assertTrue(effects.size() > 100 && effects.size() < 300, effects.size() + " with an effect");
        // Each effect tag holds exactly one key, and that key is poison, weakness, hunger or
        // slowness.
        assertTrue(effects.stream().allMatch(e -> e.size() == 1 && Set.of("poison", "weakness", "hunger", "slowness").containsAll(e.getAllKeys())));
        // At this spot the first crab's variant is expected to be cold.
        assertEquals("spawn:cold", crabs.get(0).getVariant().toString());

        // On easy, a freshly spawned crab gets no BubbleEffect.
        launcher.server.setDifficulty(Difficulty.EASY, true);
        assertFalse(spawn(SpawnEntityType.SPIDER_CRAB.get(), 0, 41, 0).getPersistentData().contains("BubbleEffect"));
    }

    @Test
    void shootsFrozenBubblesCarryingItsEffectFromAfar() {
        SpiderCrab crab = crabAtNight();
        // A poison entry with the value 180 is put into the crab's persistent data by hand, in the
        // same form the hard spawn rolls, so the bubble's effect can be matched against it.
        CompoundTag effect = new CompoundTag();
        effect.putInt("poison", 180);
        crab.getPersistentData().put("BubbleEffect", effect);
        // The player stands 8 blocks east, well past the 3 blocks within which the crab bites, so
        // the crab shoots instead.
        player(8.5, 41, 0.5);
        List<FrozenCrabBubble> bubbles = List.of();
        // Ticks until a bubble shows up within 16 blocks of the crab, for at most 200 ticks; if
        // none came, get(0) throws and the test fails.
        for (int i = 0; i < 200 && bubbles.isEmpty(); i++) {
            launcher.tick(1);
            bubbles = level.getEntitiesOfClass(FrozenCrabBubble.class, new AABB(crab.blockPosition()).inflate(16.0));
        }
        assertEquals(crab, bubbles.get(0).getOwner());
        // The effects are compared by their registry keys, and both sides must be poison.
        assertEquals(BuiltInRegistries.MOB_EFFECT.getKey(MobEffects.POISON.value()), BuiltInRegistries.MOB_EFFECT.getKey(bubbles.get(0).getStoredMobEffect().value()));
    }

    @Test
    void bitesUpClose() {
        SpiderCrab crab = crabAtNight();
        // The player stands one block east, close enough to be bitten.
        ServerPlayer player = player(1.5, 41, 0.5);
        // Ticks until the player takes any damage, for at most 200 ticks; the checks below then
        // require that damage to be the crab's melee hit.
        for (int i = 0; i < 200 && player.getLastDamageSource() == null; i++) launcher.tick(1);
        assertTrue(player.getLastDamageSource().is(DamageTypes.MOB_ATTACK));
        assertEquals(crab, player.getLastDamageSource().getEntity());
        // The bite also starts the crab's ATTACK animation.
        assertTrue(crab.animations().isPlaying(SpiderCrab.ATTACK));
    }

    @Test
    void isPacifiedBySeaUrchinsAndThenLeavesPlayersAlone() {
        SpiderCrab crab = crabAtNight();
        ServerPlayer player = player(1.5, 41, 0.5);
        // Two urchins are put in hand, so the count afterwards shows that feeding used exactly
        // one.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpawnItems.SEA_URCHIN.get(), 2));
        assertTrue(crab.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        assertFalse(crab.isFeral());
        assertEquals(1, player.getMainHandItem().getCount());
        // Once pacified, the crab is kept from despawning and can be leashed.
        assertTrue(crab.requiresCustomPersistence() && crab.canBeLeashed());
        // After 200 ticks next to the calmed crab, the player is expected to still have 20 health,
        // meaning the crab never attacked.
        launcher.tick(200);
        assertEquals(20.0F, player.getHealth());
    }
}
