/*
 * Tests send mod payloads through PacketDistributor between the server's player and the client
 * that joined, tick the launcher once so they are handled, and then check the result. The checks
 * cover what the client level recorded (sounds, particles), the screen shake list, how the screen
 * takes clicks on a fly, a stickbug's dance state on each side, and the proxy's block variant
 * data. Each test relies on a single tick being enough for a payload to arrive and be handled.
 */
package com.zenrivo.spawn.server.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.HashBiMap;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.client.events.ClientEvents;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.data.BlockVariantManager;
import com.zenrivo.spawn.server.entity.mob.Stickbug;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/**
 * Payloads the server sends reach the client proxy of the client that joined its integrated server.
 */
class ClientPayloadTest extends StartedClient {
    @Test
    void volcanoEventsPlayTheirSoundAndShakeTheCamera() {
        PacketDistributor.sendToPlayer(player, new VolcanoEventPacket(new BlockPos(3, 60, 4), VolcanoEventPacket.EventType.RUMBLE_AWOKEN, Vec3.ZERO));
        launcher.tick(1);
        ClientLevel.LocalSound sound = level.sounds.getLast();
        assertEquals(SpawnSoundEvents.VOLCANO_ACTIVE_RUMBLE.get(), sound.sound());
        assertEquals(3.75F, sound.volume());
        // The shake is centred on the middle of the block in x and z (3.5 and 4.5) while y stays
        // at 60.
        assertEquals(new Vec3(3.5, 60, 4.5), ClientEvents.SCREEN_SHAKE_EVENTS.getLast().position);

        PacketDistributor.sendToPlayer(player, new VolcanoEventPacket(new BlockPos(3, 80, 4), VolcanoEventPacket.EventType.FLARE, Vec3.ZERO));
        launcher.tick(1);
        assertEquals(SpawnParticles.VOLCANO_FLARE.get(), level.particles.getLast().particle());
        // The flare particle must be marked always visible.
        assertTrue(level.particles.getLast().alwaysVisible());
    }

    @Test
    void footstepsShowTheBootOrBoobyPrint() {
        PacketDistributor.sendToPlayer(player, new FootstepParticlePacket(1, 2, 3, 0.5, -0.5, true, false));
        launcher.tick(1);
        ClientLevel.ShownParticle print = level.particles.getLast();
        assertEquals(SpawnParticles.BLUE_FOOTED_BOOT_FOOTSTEP.get(), print.particle());
        // dy comes out as 1.0, not a value copied from the packet, while dz keeps the sent -0.5.
        assertEquals(1.0, print.dy());
        assertEquals(-0.5, print.dz());
    }

    @Test
    void openingAContainerSyncsTheFliesToTheScreen() {
        // One fly is added through the server command before any screen is open.
        launcher.server.getCommands().performPrefixedCommand(launcher.server.createCommandSourceStack(), "spawnfly add Dev 1");
        // AbstractContainerScreen is abstract, so an empty anonymous subclass over the player's
        // inventory menu is used.
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(player.inventoryMenu, player.getInventory(), Component.empty()) {};
        Minecraft.getInstance().setScreen(screen);
        launcher.tick(1);

        // A synced fly waits just off one corner of the screen; a click on it is taken by the fly.
        int w = Minecraft.getInstance().getWindow().getGuiScaledWidth(), h = Minecraft.getInstance().getWindow().getGuiScaledHeight();
        int taken = 0;
        // Each corner point lies 20 scaled pixels outside the window; a press counts as taken when
        // the posted Pre event comes back cancelled.
        for (double[] corner : new double[][]{{-20, -20}, {w + 20, -20}, {-20, h + 20}, {w + 20, h + 20}}) {
            if (NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, corner[0], corner[1], 0)).isCanceled()) taken++;
        }
        assertEquals(1, taken);
    }

    @Test
    void setDancingStartsAndStopsAStickbugsDanceOnTheSideThatReceivesIt() {
        Stickbug onClient = new Stickbug(SpawnEntityType.STICKBUG.get(), level);
        level.addFreshEntity(onClient);
        PacketDistributor.sendToPlayer(player, new SetDancingPacket(onClient.getId(), true));
        launcher.tick(1);
        assertTrue(onClient.danceAnimationState.isStarted());

        // A separate stickbug is made in the server level, so the client's copy and the server's
        // copy can be checked apart.
        Stickbug onServer = SpawnEntityType.STICKBUG.get().create(player.serverLevel());
        player.serverLevel().addFreshEntity(onServer);
        PacketDistributor.sendToServer(new SetDancingPacket(onServer.getId(), true));
        launcher.tick(1);
        assertTrue(onServer.danceAnimationState.isStarted());
        PacketDistributor.sendToServer(new SetDancingPacket(onServer.getId(), false));
        launcher.tick(1);
        assertFalse(onServer.danceAnimationState.isStarted());
        // The stop went only to the server, so the client's stickbug keeps dancing.
        assertTrue(onClient.danceAnimationState.isStarted());
    }

    @Test
    void dataSyncsReplaceTheClientsData() {
        BlockVariantManager.BlockVariantData star = new BlockVariantManager.BlockVariantData(SpawnBlocks.SEA_STAR.get(), ResourceLocation.parse("spawn:sunset"), 7);
        // The sync carries a single variant keyed by its combined block and variant name.
        PacketDistributor.sendToPlayer(player, new BlockVariantSyncPacket(HashBiMap.create(Map.of(ResourceLocation.parse("spawn:sea_star-spawn/sunset"), star))));
        launcher.tick(1);
        // The client's DATA must now be exactly the one synced entry, with nothing left from
        // before.
        assertEquals(List.of(star), Spawn.PROXY.getBlockVariantManager().DATA);
    }
}
