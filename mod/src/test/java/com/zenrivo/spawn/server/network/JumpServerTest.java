/*
 * Checks on a running server the two jumps a client requests by payload: the blue-footed boots'
 * charged jump and a ridden seal's leap. The charge rises by one per held ChargedJumpPacket and is
 * read through the PlayerChargedJumpAccessor cast. The tests expect it capped at 25, cleared by
 * any broken condition or by a release, and turned into motion only from the ground.
 */
package com.zenrivo.spawn.server.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.accessor.PlayerChargedJumpAccessor;
import com.zenrivo.spawn.server.entity.mob.Seal;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/**
 * The jumps the client asks the server for: the blue-footed boots' charged jump and the seal's.
 */
class JumpServerTest extends StartedServer {
    /**
     * Marks the player as grounded, which the charged jump needs; the seal test calls it twice and
     * gets two players with the same name.
     */
    static ServerPlayer join() {
        ServerPlayer player = join("Jumper");
        player.setOnGround(true);
        return player;
    }

    /** Sends the held jump that many times; the server takes them on its next tick. */
    static void hold(ServerPlayer player, int times) {
        // All the packets are taken on that one tick, so the charge rises per packet: 5 sends give
        // 5.
        for (int i = 0; i < times; i++) NetworkRegistry.sendToServer(player, new ChargedJumpPacket(true));
        launcher.tick(1);
    }

    @Test
    void fullyChargedBootsLaunchThePlayerUpAndForward() {
        ServerPlayer player = join();
        // Used, the boots go on the feet.
        ItemStack boots = new ItemStack(SpawnItems.BLUE_FOOTED_BOOTS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, boots);
        new ServerPlayerGameMode(player).useItem(player, level, boots, InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().isEmpty() && player.getItemBySlot(EquipmentSlot.FEET).is(SpawnItems.BLUE_FOOTED_BOOTS.get()));
        hold(player, 30);
        // 30 held packets stop at 25, the charge's cap.
        assertEquals(25, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
        NetworkRegistry.sendToServer(player, new ChargedJumpPacket(false));
        launcher.tick(1);

        Vec3 motion = player.getDeltaMovement();
        assertEquals(0.555, motion.y, 1e-6);
        assertEquals(1.05, motion.horizontalDistance(), 1e-6);
        // hurtMarked is vanilla's flag that makes the server send the new motion to the client.
        assertTrue(player.hurtMarked);
        assertEquals(0, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
        // The boots' jump sound must play at volume 1.5.
        assertTrue(sent(player, ClientboundSoundPacket.class).stream().anyMatch(p -> p.sound() == SpawnSoundEvents.BLUE_FOOTED_BOOTS_JUMP.get() && p.volume() == 1.5F));

        // Jump boost II adds its 0.2 up, and a quarter of it forward.
        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 100, 1));
        // Zeroed so the next reading is the motion of that jump alone.
        player.setDeltaMovement(Vec3.ZERO);
        hold(player, 25);
        NetworkRegistry.sendToServer(player, new ChargedJumpPacket(false));
        launcher.tick(1);
        // Amplifier 1 is Jump Boost II: 0.555 + 0.2 gives 0.755 up, and 1.05 + 0.05 gives 1.1
        // forward.
        assertEquals(0.755, player.getDeltaMovement().y, 1e-6);
        assertEquals(1.1, player.getDeltaMovement().horizontalDistance(), 1e-6);
    }

    @Test
    void anythingThatBreaksTheRuleDropsTheCharge() {
        ServerPlayer player = join();
        hold(player, 5);
        // Without boots, held packets build no charge.
        assertEquals(0, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge(), "no boots");

        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(SpawnItems.BLUE_FOOTED_BOOTS.get()));
        // The five breaks are flying, riding a seal, standing in water, being in a vine, and
        // elytra flight; each must clear a charge of 5 by the next held packet.
        List<Runnable> breaks = List.of(
                () -> player.getAbilities().flying = true,
                () -> player.startRiding(SpawnEntityType.SEAL.get().spawn(launcher.server.overworld(), player.blockPosition(), MobSpawnType.COMMAND)),
                () -> {
                    player.level().setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
                    launcher.tick(1);
                },
                () -> player.level().setBlockAndUpdate(player.blockPosition(), Blocks.VINE.defaultBlockState()),
                player::startFallFlying);
        for (Runnable breaking : breaks) {
            hold(player, 5);
            assertEquals(5, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
            breaking.run();
            hold(player, 1);
            assertEquals(0, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
            // Every condition is undone, whichever one was broken, so each case starts from a
            // grounded player wearing boots.
            player.getAbilities().flying = false;
            player.stopRiding();
            player.stopFallFlying();
            player.level().setBlockAndUpdate(player.blockPosition(), Blocks.AIR.defaultBlockState());
            launcher.tick(1);
        }

        // A release in mid-air clears the charge without a jump.
        hold(player, 5);
        player.setDeltaMovement(Vec3.ZERO);
        player.setOnGround(false);
        NetworkRegistry.sendToServer(player, new ChargedJumpPacket(false));
        launcher.tick(1);
        // Exactly 0.0: a release off the ground adds no motion at all.
        assertEquals(0.0, player.getDeltaMovement().y);
        assertEquals(0, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
    }

    @Test
    void onlyTheRiderOfASealInWaterMakesItJump() {
        ServerPlayer rider = join(), other = join();
        BlockPos pos = new BlockPos(40, 64, 40);
        // Stone under the spawn point gives the seal land to stand on at first.
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        Seal seal = SpawnEntityType.SEAL.get().spawn(level, pos, MobSpawnType.COMMAND);
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        assertFalse(seal.interact(other, InteractionHand.MAIN_HAND).consumesAction(), "a full hand gets no one on");
        assertTrue(seal.interact(rider, InteractionHand.MAIN_HAND).consumesAction());
        assertEquals(seal, rider.getVehicle());

        // On land its rider's jump does nothing.
        NetworkRegistry.sendToServer(rider, new SealJumpPacket(seal.getId(), 100));
        launcher.tick(1);
        // Even at power 100, the seal on land gets no upward motion.
        assertTrue(seal.getDeltaMovement().y <= 0);

        // In water it surfs; only its rider makes it leap, by the power sent.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) level.setBlockAndUpdate(p, Blocks.WATER.defaultBlockState());
        // The 3 by 3 by 3 water cube also replaces the stone; after one tick the seal must be
        // surfing.
        launcher.tick(1);
        assertTrue(seal.isSurfing());
        NetworkRegistry.sendToServer(other, new SealJumpPacket(seal.getId(), 100));
        launcher.tick(1);
        // other is not riding the seal, so its power of 100 produces no leap.
        assertTrue(seal.getDeltaMovement().y <= 0);
        NetworkRegistry.sendToServer(rider, new SealJumpPacket(seal.getId(), 50));
        launcher.tick(1);
        double y = seal.getDeltaMovement().y;
        assertTrue(y > 0.5 && y < 0.65, "half power leaps 0.65, less a tick in the water: " + y);

        // With no rider it surfs no more.
        rider.stopRiding();
        launcher.tick(1);
        assertFalse(seal.isSurfing());
    }
}
