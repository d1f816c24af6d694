/*
 * Drives the client's own listeners through the started client and its integrated server: volcano
 * packets that shake the camera, the fly screen's drawing, the jump key charging boots, a seal's
 * leap when jump is released, and an extra soup tooltip line. State is set directly on the shared
 * server player or client player. launcher.tick then carries packets and key input across, and
 * mc.renderFrame or a posted event runs the listener under test. Each outcome is read from the
 * camera, from render buffer vertex counts, from the ClientEvents shake queue, from the server
 * player, or from tooltip lines.
 */
package com.zenrivo.spawn.client.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.entity.accessor.PlayerChargedJumpAccessor;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Camera;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/**
 * The client's own listeners as the client ticks and draws: screen shake, the fly screen, the
 * charged-jump key, a seal's jump and the soup tooltip.
 */
class ClientEventsTest extends StartedClient {
    /**
     * Sends a volcano event at (x, 64, 0) to the server player and ticks once so the client
     * receives it. With the client player at the origin and the same height, x alone sets the
     * distance: 150 lands out of reach and 10 within it.
     */
    static void volcano(int x, VolcanoEventPacket.EventType type) {
        PacketDistributor.sendToPlayer(player, new VolcanoEventPacket(new BlockPos(x, 64, 0), type, Vec3.ZERO));
        launcher.tick(1);
    }

    @Test
    void volcanoShakesMoveTheCameraWithinTheirReachAndRunOut() {
        Camera camera = mc.getCamera();
        mc.player.setPos(0, 64, 0);
        // An eruption 150 blocks away must leave the camera alone, with its yaw still the player's
        // and its roll zero.
        volcano(150, VolcanoEventPacket.EventType.ERUPT);
        mc.renderFrame(0);
        assertEquals(mc.player.getYRot(), camera.getYRot());
        assertEquals(0, camera.getRoll());

        volcano(10, VolcanoEventPacket.EventType.ERUPT);
        mc.renderFrame(0);
        assertNotEquals(0, camera.getRoll());
        // The roll is bounded by 0.5 * 0.9 * 2.0 = 0.9.
        assertTrue(Math.abs(camera.getRoll()) <= 0.5F * 0.9F * 2.0F);

        // The eruption's shake lasts 80 ticks, the first the one it arrived in.
        launcher.tick(79);
        // The arrival tick plus these 79 make the shake's 80 ticks, so the ClientEvents queue is
        // empty and the next frame has no roll.
        assertTrue(ClientEvents.SCREEN_SHAKE_EVENTS.isEmpty());
        mc.renderFrame(0);
        assertEquals(0, camera.getRoll());

        // A rumble fades out over its 120 ticks: still queued at 119, but still by the end of that tick.
        volcano(10, VolcanoEventPacket.EventType.RUMBLE);
        // The rumble's arrival tick plus these 118 make 119 ticks, so the rumble is still queued.
        // At partial tick 0 the camera still rolls; at partial tick 1 the frame has reached the
        // end of that tick.
        launcher.tick(118);
        assertEquals(1, ClientEvents.SCREEN_SHAKE_EVENTS.size());
        mc.renderFrame(0);
        assertNotEquals(0, camera.getRoll());
        mc.renderFrame(1);
        assertEquals(0, camera.getRoll());
    }

    @Test
    void theFlyScreenDrawsThePlayersFlies() {
        // The command adds two flies to the named player. The tick after opening a plain container
        // screen syncs them to the client.
        launcher.server.getCommands().performPrefixedCommand(launcher.server.createCommandSourceStack(), "spawnfly add Dev 2");
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(player.inventoryMenu, player.getInventory(), Component.empty()) {};
        mc.setScreen(screen);
        launcher.tick(1);
        // Vertices are counted before and after one posted render event, so only what the fly
        // listener draws is counted: 2 flies at 3 parts each make 6.
        int before = mc.renderBuffers().bufferSource().vertices;
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics(), 0, 0, 1.0F));
        // Each fly is the model's root and its two wings.
        assertEquals(before + 2 * 3, mc.renderBuffers().bufferSource().vertices);
    }

    @Test
    void holdingJumpInTheBootsChargesTheJumpOnTheServer() {
        // With the boots on the server player, holding jump on the client builds a charge on the
        // server. Six ticks give a charge of 5, one short of the tick count. Releasing and ticking
        // twice drops the charge back to 0.
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(SpawnItems.BLUE_FOOTED_BOOTS.get()));
        mc.options.keyJump.setDown(true);
        // Each tick's hold reaches the server on its next tick.
        launcher.tick(6);
        assertEquals(5, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
        mc.options.keyJump.setDown(false);
        launcher.tick(2);
        assertEquals(0, ((PlayerChargedJumpAccessor) player).spawn$getBoobyCharge());
    }

    @Test
    void aSealsRiderLettingGoOfJumpInWaterMakesItLeap() {
        BlockPos pos = new BlockPos(100, 64, 100);
        // Fills a 3 by 3 by 3 cube of water around the spawn point, so the seal is in water when
        // its rider lets go.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) player.serverLevel().setBlockAndUpdate(p, Blocks.WATER.defaultBlockState());
        Seal seal = SpawnEntityType.SEAL.get().spawn(player.serverLevel(), pos, MobSpawnType.COMMAND);
        // The server player's interaction must consume the action; later steps rely on that player
        // riding the seal, and the player is made to stop riding at the end.
        assertTrue(seal.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        // The client's copy of the seal, with the server's id, carries the client's player.
        Seal onClient = SpawnEntityType.SEAL.get().create(level);
        onClient.setId(seal.getId());
        mc.player.startRiding(onClient);

        // Ten ticks of held jump must set the server seal surfing. The release and two more ticks
        // let the release reach the server and launch the seal.
        mc.options.keyJump.setDown(true);
        launcher.tick(10);
        assertTrue(seal.isSurfing());
        mc.options.keyJump.setDown(false);
        launcher.tick(2);
        // Held ten ticks, the jump has its full power: 0.9, less the server's tick in the water since.
        assertTrue(seal.getDeltaMovement().y > 0.7, "" + seal.getDeltaMovement().y);
        // Both players are dismounted, since they carry on into the class's other tests.
        player.stopRiding();
        mc.player.stopRiding();
    }

    @Test
    void withFarmersDelightTheVanillaSoupsTellOfComfort() {
        // Without the property, the stew's tooltip is a single line.
        ItemStack stew = new ItemStack(Items.MUSHROOM_STEW);
        assertEquals(1, stew.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).size());
        // With the property set, the stew gains a last line: a translatable comfort effect key in
        // blue, while a glass bottle still has one line. The property is cleared in finally, so
        // later tooltips are built without it even if an assertion here fails.
        System.setProperty("standin.mods", "farmersdelight");
        try {
            List<Component> lines = stew.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL);
            MutableComponent comfort = (MutableComponent) lines.getLast();
            assertEquals("effect.farmersdelight.comfort", comfort.getKey());
            assertTrue(comfort.getStyle().formats().contains(ChatFormatting.BLUE));
            assertEquals(1, new ItemStack(Items.GLASS_BOTTLE).getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).size());
        } finally {
            System.clearProperty("standin.mods");
        }
    }
}
