/*
 * Tests the marine iguana spawned at the centre of a 21 by 21 floor, with players placed next to
 * it. Trust comes from brushing a shedding baby three times, and a trusted player can have the
 * iguana perch on them and bite what they hit. Other tests check that the perch ends when the
 * player sneaks in the air or starts gliding, that it basks on stone, and that it buries its eggs
 * in sand. Each waits a bounded number of ticks for its behaviour.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.block.IguanaEggBlock;
import com.zenrivo.spawn.server.entity.base.AbstractIguana;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/**
 * The marine iguana: trust by brushing, perching and assisting, basking and egg laying.
 */
class IguanaTest extends StandInWorld {
    /**
     * Day time is fixed at 1000 before the floor and the iguana are placed, so daytime behaviour
     * such as basking does not depend on the level's clock.
     */
    static MarineIguana iguana(BlockState floor) {
        level.setDayTime(1000);
        fill(-10, 60, -10, 10, 60, 10, floor);
        return spawn(SpawnEntityType.MARINE_IGUANA.get(), 0, 61, 0);
    }

    @Test
    void aSheddingBabyBrushedThreeTimesTrustsItsBrusher() {
        MarineIguana baby = iguana(Blocks.STONE.defaultBlockState());
        baby.setBaby(true);
        ServerPlayer player = player(1.5, 61, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BRUSH));
        // Each round first checks that brushing without shedding is refused and trust is still
        // unset, then sets the shed flag. The brush that follows counts up the shed times, and
        // only after the third is the brusher trusted. The brush ends with 30 damage in total.
        for (int i = 1; i <= 3; i++) {
            assertNull(baby.getTrustedPlayerUUID());
            assertFalse(baby.interact(player, InteractionHand.MAIN_HAND).consumesAction(), "nothing to brush off");
            baby.setHasToShed(true);
            assertTrue(baby.interact(player, InteractionHand.MAIN_HAND).consumesAction());
            assertEquals(i, baby.getShedTimes());
        }
        assertEquals(player.getUUID(), baby.getTrustedPlayerUUID());
        assertEquals(30, player.getMainHandItem().getDamageValue());
    }

    @Test
    void perchesOnItsTrustedPlayerAndBitesWhatThePlayerHits() {
        MarineIguana iguana = iguana(Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(0.5, 61, 3.5);
        iguana.setTrustedPlayerUUID(player.getUUID());
        // Interacting as the trusted player starts perching and sends an overlay message with key
        // spawn.mob_perching.onboard. Two ticks later the iguana must ride the player 1.65 above
        // the player's Y.
        assertTrue(iguana.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        assertTrue(sent(player, ClientboundSystemChatPacket.class).stream().anyMatch(p -> p.overlay() && ((MutableComponent) p.content()).getKey().equals("spawn.mob_perching.onboard")));
        launcher.tick(2);
        assertTrue(iguana.isClingingToPlayer() && iguana.getVehicle() == player);
        assertEquals(player.getY() + 1.65, iguana.getY(), 1.0E-6);

        // Once the player hits a hamster, the iguana must target it within 30 ticks. The hamster
        // starts at 8 health, loses 1 to the player and at least 3 to the bite, so at most 4 may
        // remain.
        Hamster hamster = spawn(SpawnEntityType.HAMSTER.get(), 2, 61, 3);
        hamster.setNoAi(true);
        hamster.hurt(level.damageSources().playerAttack(player), 1.0F);
        launcher.tick(30);
        assertEquals(hamster, iguana.getTarget());
        assertTrue(hamster.getHealth() <= 8.0F - 1.0F - 3.0F, "bitten: " + hamster.getHealth());
    }

    @Test
    void letsGoOfItsPlayerSneakingInTheAirOrGliding() {
        MarineIguana iguana = iguana(Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(0.5, 61, 3.5);
        player.setOnGround(true);
        iguana.setTrustedPlayerUUID(player.getUUID());
        iguana.interact(player, InteractionHand.MAIN_HAND);
        // Sneaking keeps the perch while the player is on the ground, but clearing onGround makes
        // the iguana let go on the next tick. After perching again, it must also let go one tick
        // after the player starts gliding.
        player.setShiftKeyDown(true);
        launcher.tick(2);
        assertEquals(player, iguana.getVehicle(), "sneaking on the ground");
        player.setOnGround(false);
        launcher.tick(1);
        assertFalse(iguana.isPassenger());

        player.setShiftKeyDown(false);
        iguana.interact(player, InteractionHand.MAIN_HAND);
        launcher.tick(1);
        assertEquals(player, iguana.getVehicle());
        player.startFallFlying();
        launcher.tick(1);
        assertFalse(iguana.isPassenger());
    }

    @Test
    void basksOnOpenStoneByDay() {
        MarineIguana iguana = iguana(Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(3.5, 61, 0.5);
        // With a cooldown of 0, the iguana must start basking within 200 ticks and broadcast the
        // BASK entity event to the player. A cooldown of 1 then ends basking within 3 ticks and
        // resets the cooldown above 590.
        iguana.setBaskingCooldown(0);
        for (int i = 0; i < 200 && !iguana.isBasking(); i++) launcher.tick(1);
        assertTrue(iguana.isBasking());
        assertTrue(player.connection.sentPackets().stream().anyMatch(p -> p instanceof ClientboundEntityEventPacket e && e.entityId() == iguana.getId() && e.eventId() == AbstractIguana.BASK));

        iguana.setBaskingCooldown(1);
        launcher.tick(3);
        assertFalse(iguana.isBasking());
        assertTrue(iguana.getBaskingCooldown() > 590);
    }

    @Test
    void laysItsEggsBuriedInSand() {
        // On sand with its egg flag set, the y 61 layer is scanned each tick for up to 300 ticks
        // for an egg block. That block must be underground and hold 1 to 4 eggs, the iguana must
        // lose its egg flag, and its in-love time must be 600 within 5.
        MarineIguana iguana = iguana(Blocks.SAND.defaultBlockState());
        iguana.setHasEgg(true);
        BlockState egg = null;
        for (int i = 0; i < 300 && egg == null; i++) {
            launcher.tick(1);
            for (BlockPos pos : BlockPos.betweenClosed(at(-10, 61, -10), at(10, 61, 10))) if (level.getBlockState(pos).is(SpawnBlocks.MARINE_IGUANA_EGG.get())) egg = level.getBlockState(pos);
        }
        assertTrue(egg.getValue(IguanaEggBlock.UNDERGROUND));
        assertTrue(egg.getValue(IguanaEggBlock.EGGS) >= 1 && egg.getValue(IguanaEggBlock.EGGS) <= 4);
        assertFalse(iguana.hasEgg());
        assertEquals(600, iguana.getInLoveTime(), 5);
    }
}
