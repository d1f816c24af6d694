/*
 * Tests crab bubbles, built directly with a hamster as owner and a Y value, against hamster
 * targets whose AI is off, ticking the server between steps. bubbleOn places a bubble exactly on a
 * target so the bubble carries it after the next tick, and several tests start from that state.
 * The checks cover trapping a rider and refilling its air, carrying a drowning mob out of water,
 * and popping by age, by damage or when the rider is hurt. They also cover releasing riders, and
 * the frozen bubble's stored effects, freezing and save round trip.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;
import com.zenrivo.spawn.server.entity.misc.FrozenCrabBubble;
import com.zenrivo.spawn.server.entity.mob.Hamster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * Crab bubbles: trapping, rescuing, popping and letting go of their riders, and the frozen bubble.
 */
class CrabBubbleTest extends StandInWorld {
    /**
     * AI is turned off so each hamster stays where it is placed and only the bubble moves it.
     */
    static Hamster hamster(int x, int y, int z) {
        Hamster hamster = spawn(SpawnEntityType.HAMSTER.get(), x, y, z);
        hamster.setNoAi(true);
        return hamster;
    }

    /**
     * The owner is a separate hamster far off at x -20, not the target. The bubble takes the
     * target's Y and is set on its position before it is added to the level.
     */
    static CrabBubble bubbleOn(Hamster target) {
        CrabBubble bubble = new CrabBubble(hamster(-20, 61, 0), level, target.getY());
        bubble.setPos(target.position());
        level.addFreshEntity(bubble);
        return bubble;
    }

    @Test
    void trapsWhatItFliesIntoAndKeepsItBreathing() {
        fill(-20, 60, -2, 8, 60, 2, Blocks.STONE.defaultBlockState());
        Hamster target = hamster(3, 61, 0);
        target.setAirSupply(100);
        // A bubble fired along +x at speed 0.35 with no spread, from a hamster at x 0, must catch
        // the target at x 3 within 40 ticks.
        CrabBubble bubble = new CrabBubble(hamster(0, 61, 0), level, 61.0);
        bubble.shoot(1.0, 0.0, 0.0, 0.35F, 0.0F);
        level.addFreshEntity(bubble);
        for (int i = 0; i < 40 && !target.isPassenger(); i++) launcher.tick(1);
        assertEquals(bubble, target.getVehicle());
        // A carrying bubble's scale is 0.4 times 1.25, that is 0.5.
        assertEquals(0.4F * 1.25F, bubble.getScale(), 1.0E-4F);
        // While the target is carried, its air rises by exactly one per tick, so 5 ticks add 5.
        int air = target.getAirSupply();
        launcher.tick(5);
        assertEquals(air + 5, target.getAirSupply());
    }

    /**
     * A 3 by 3 pool, six blocks deep, with the hamster on its floor. One tick lets the hamster
     * register being underwater before the bubble arrives, and the bubble must then be in rescue
     * mode. Within 200 ticks the bubble must remove itself and set the hamster down above y 56,
     * the pool's top layer, out of the water.
     */
    @Test
    void rescuesADrowningMobToTheSurface() {
        fill(-1, 50, -1, 1, 50, 1, Blocks.STONE.defaultBlockState());
        fill(-1, 51, -1, 1, 56, 1, Blocks.WATER.defaultBlockState());
        Hamster drowning = hamster(0, 51, 0);
        launcher.tick(1);
        CrabBubble bubble = bubbleOn(drowning);
        launcher.tick(1);
        assertTrue(bubble.isRescue() && drowning.getVehicle() == bubble);
        for (int i = 0; i < 200 && !bubble.isRemoved(); i++) launcher.tick(1);
        assertTrue(bubble.isRemoved() && !drowning.isPassenger());
        assertTrue(drowning.getY() > 56.0 && !drowning.isInWater(), "set down above the water: " + drowning.position());
    }

    @Test
    void popsAtTheEndOfItsLifeWhenHitLateOrWhenItsRiderIsHurt() {
        fill(-4, 60, -4, 4, 60, 4, Blocks.STONE.defaultBlockState());
        // A stone wall along z 3 from y 61 to 63 stands right beside the rider at z 2, so its
        // release must find a spot that does not overlap the wall.
        fill(-4, 61, 3, 4, 63, 3, Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(0.5, 61, -3.5);
        CrabBubble empty = new CrabBubble(hamster(-4, 61, -4), level, 62.0);
        empty.setPos(at(0, 62, 0).getCenter());
        level.addFreshEntity(empty);
        // An empty bubble survives 80 ticks and is gone by tick 82, and the player must have
        // received an entity event with id 67 for it.
        launcher.tick(80);
        assertFalse(empty.isRemoved());
        launcher.tick(2);
        assertTrue(empty.isRemoved());
        assertTrue(player.connection.sentPackets().stream().anyMatch(p -> p instanceof ClientboundEntityEventPacket e && e.entityId() == empty.getId() && e.eventId() == 67));

        Hamster rider = hamster(0, 61, 2);
        CrabBubble bubble = bubbleOn(rider);
        launcher.tick(1);
        // At one tick old, hurting the bubble returns false and leaves it in place. Hurting its
        // rider instead pops it on the next tick and sets the rider down where its box collides
        // with nothing.
        assertFalse(bubble.hurt(level.damageSources().generic(), 1.0F) || bubble.isRemoved(), "too young to pop");
        rider.hurt(level.damageSources().generic(), 1.0F);
        launcher.tick(1);
        assertTrue(bubble.isRemoved() && !rider.isPassenger());
        assertTrue(level.noCollision(rider.getBoundingBox()), "set down clear of the wall");

        // After 40 ticks, the same one-point hit does remove a bubble.
        CrabBubble old = bubbleOn(hamster(0, 61, 0));
        launcher.tick(40);
        old.hurt(level.damageSources().generic(), 1.0F);
        assertTrue(old.isRemoved());
    }

    /**
     * Both ways of losing a rider, discarding the bubble and ejecting passengers, must clear the
     * rider's vehicle at once. Riding the ejecting bubble again straight away must be refused.
     */
    @Test
    void letsItsRiderGoWhenRemovedOrEjecting() {
        fill(-4, 60, -4, 4, 60, 4, Blocks.STONE.defaultBlockState());
        Hamster first = hamster(0, 61, 0), second = hamster(2, 61, 0);
        CrabBubble removed = bubbleOn(first), ejecting = bubbleOn(second);
        launcher.tick(1);
        assertTrue(first.getVehicle() == removed && second.getVehicle() == ejecting);

        removed.discard();
        ejecting.ejectPassengers();
        for (Hamster hamster : new Hamster[]{first, second}) {
            assertNull(hamster.getVehicle());
            assertFalse(hamster.startRiding(ejecting), "waits before boarding again");
        }
        assertTrue(removed.getPassengers().isEmpty() && ejecting.getPassengers().isEmpty());
    }

    @Test
    void aFrozenBubbleGivesItsStoredEffectAndFreezesItsRider() {
        fill(-4, 60, -4, 4, 60, 4, Blocks.STONE.defaultBlockState());
        Hamster target = hamster(0, 61, 0);
        FrozenCrabBubble bubble = new FrozenCrabBubble(hamster(-4, 61, -4), level, target.getY());
        // Effects are stored as a tag mapping an effect name to a duration in ticks. On pickup the
        // rider must get poison for 180 and slowness for 200, each within one tick.
        CompoundTag effect = new CompoundTag();
        effect.putInt("poison", 180);
        effect.putInt("slowness", 200);
        bubble.setStoredEffect(effect);
        bubble.setPos(target.position());
        level.addFreshEntity(bubble);
        launcher.tick(1);
        assertEquals(bubble, target.getVehicle());
        assertEquals(180, target.getEffect(MobEffects.POISON).getDuration(), 1);
        assertEquals(200, target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration(), 1);
        // Three ticks add 30 frozen ticks, that is 10 per tick.
        int frozen = target.getTicksFrozen();
        launcher.tick(3);
        assertEquals(frozen + 30, target.getTicksFrozen());

        // Saved and loaded again, a frozen bubble gives the same effect.
        FrozenCrabBubble loaded = SpawnEntityType.FROZEN_CRAB_BUBBLE.get().create(level);
        // A fresh bubble from the registry loads the tag written by saveWithoutId, and its stored
        // effect must resolve to poison.
        loaded.load(bubble.saveWithoutId(new CompoundTag()));
        assertEquals(MobEffects.POISON.value(), loaded.getStoredMobEffect().value());
    }
}
