/*
 * Tests the barracuda in a world built with the base class's fill, spawn and player helpers, set
 * up anew in each test. It covers charging a held-still hamster in a stone-walled pool, and its
 * parts following the body and passing damage on. It also covers hopping and making a sound on dry
 * stone, and being caught in a water bucket and then restored from the bucket's data.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;
import com.zenrivo.spawn.server.entity.util.BarracudaPart;
import com.zenrivo.teallib.api.common.entity.catchable.Catchable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * The barracuda's charge, its three-part body, its flopping on land and its catching.
 */
class BarracudaTest extends StandInWorld {
    @Test
    void chargesTheTypesItHunts() {
        // A stone shell from x and z -13 to 13, y 50 to 61, then water in the inside from -12 to
        // 12, y 51 to 60, leaves a sealed pool with one-block walls.
        fill(-13, 50, -13, 13, 61, 13, Blocks.STONE.defaultBlockState());
        fill(-12, 51, -12, 12, 60, 12, Blocks.WATER.defaultBlockState());
        Barracuda barracuda = spawn(SpawnEntityType.BARRACUDA.get(), 0, 55, 0);
        Hamster prey = spawn(SpawnEntityType.HAMSTER.get(), 6, 55, 0);
        // With no AI, the hamster stays where it was put, 6 blocks along x.
        prey.setNoAi(true);
        // Ticks until the hamster's health first drops, capped at 12000 ticks so that a barracuda
        // that never charges ends the loop and fails below.
        for (int i = 0; i < 12000 && prey.getHealth() == prey.getMaxHealth(); i++) launcher.tick(1);
        // The hit must take at least 6 health and be traced to this barracuda.
        assertTrue(prey.getHealth() <= prey.getMaxHealth() - 6.0F);
        assertEquals(barracuda, prey.getLastDamageSource().getEntity());
    }

    @Test
    void itsThreePartsFollowItAndPassHitsOn() {
        fill(-12, 50, -12, 12, 50, 12, Blocks.SAND.defaultBlockState());
        fill(-12, 51, -12, 12, 60, 12, Blocks.WATER.defaultBlockState());
        Barracuda barracuda = spawn(SpawnEntityType.BARRACUDA.get(), 0, 55, 0);
        barracuda.setNoAi(true);
        // 20 ticks let the parts settle around the still body.
        launcher.tick(20);
        BarracudaPart head = barracuda.getHeadPart(), tail = barracuda.getTailPart();
        // Parts get ids right after the body's: the head one past it and the tail three past.
        assertEquals(barracuda.getId() + 1, head.getId());
        assertEquals(barracuda.getId() + 3, tail.getId());
        // Head and tail end up 1.0 apart, within 0.1.
        assertEquals(1.0, head.position().distanceTo(tail.position()), 0.1);

        assertTrue(tail.hurt(level.damageSources().generic(), 5.0F));
        // The 5-point hit on the tail lands on the body, whose health must then read 11.
        assertEquals(11.0F, barracuda.getHealth());
    }

    @Test
    void floundersOnLand() {
        fill(-4, 60, -4, 4, 60, 4, Blocks.STONE.defaultBlockState());
        // The player is there to receive the sound packets checked below.
        ServerPlayer player = player(2.5, 61, 0.5);
        Barracuda barracuda = spawn(SpawnEntityType.BARRACUDA.get(), 0, 61, 0);
        double highest = 0.0;
        for (int i = 0; i < 40; i++) {
            launcher.tick(1);
            // Tracks the highest rise above the platform top at y 61 over 40 ticks; it must exceed
            // half a block.
            highest = Math.max(highest, barracuda.getY() - 61.0);
        }
        assertTrue(highest > 0.5, "it hops " + highest);
        ResourceLocation flop = SpawnSoundEvents.FISH_FLOP.get().getLocation();
        assertTrue(player.connection.sentPackets().stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().getLocation().equals(flop)));
    }

    @Test
    void isCaughtKeepingItsVariant() {
        fill(-4, 60, -4, 4, 60, 4, Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(2.5, 61, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        Barracuda barracuda = spawn(SpawnEntityType.BARRACUDA.get(), 0, 61, 0);
        // orElseThrow fails the test if catching gives no result. The result must also consume the
        // action, and the caught barracuda must leave the world.
        assertTrue(Catchable.catchWithItem(player, InteractionHand.MAIN_HAND, barracuda, new CompoundTag()).orElseThrow().consumesAction());
        assertTrue(barracuda.isRemoved());

        CompoundTag data = player.getMainHandItem().get(DataComponents.BUCKET_ENTITY_DATA).copyTag();
        Barracuda released = spawn(SpawnEntityType.BARRACUDA.get(), 0, 61, 0);
        // The bucket tag loaded into a fresh barracuda must bring back the spawn:scrap_metal
        // variant, the caught flag and custom persistence. It must also keep the barracuda from
        // despawning at a distance of 100.
        released.loadDataFromTag(released, data);
        assertEquals("spawn:scrap_metal", released.getVariant().toString());
        assertTrue(released.hasBeenCaught() && released.requiresCustomPersistence() && !released.removeWhenFarAway(100.0));
    }
}
