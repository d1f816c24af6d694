/*
 * Exercises clicks on the flies the client draws over a container screen, checking what each click
 * does to the server player's flies and to the carried item. Before each test the server clears
 * the player's flies and adds one; the shared screen is then opened and one tick syncs that fly to
 * the client. A click posts a mouse release at the client fly's position, and whether the event
 * was cancelled tells whether the fly took it. One more tick lets the result reach the server. The
 * client's fly list is read through reflection on FlyEvents, the server's from the player's fly
 * attachment.
 */
package com.zenrivo.spawn.client.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import java.lang.reflect.Field;
import java.util.List;
import java.util.NoSuchElementException;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Clicking the player's flies on a container screen: each use sends its payload and the server's
 * flies and carried item follow.
 */
class FlyScreenTest extends StartedClient {
    /**
     * One screen on the client player's inventory menu, built once and reopened before each test.
     */
    static AbstractContainerScreen<?> screen;

    @BeforeAll
    static void start() {
        screen = new AbstractContainerScreen<>(mc.player.inventoryMenu, mc.player.getInventory(), Component.empty()) {};
    }

    /** One fresh fly, shown on the opened screen. */
    @BeforeEach
    void oneFly() {
        // Clearing first, then adding 1, leaves exactly one fly whatever earlier tests left
        // behind.
        launcher.server.getCommands().performPrefixedCommand(launcher.server.createCommandSourceStack(), "spawnfly clear Dev");
        launcher.server.getCommands().performPrefixedCommand(launcher.server.createCommandSourceStack(), "spawnfly add Dev 1");
        mc.setScreen(screen);
        launcher.tick(1);
    }

    @SuppressWarnings("unchecked")
    static List<FlyEvents.Fly> clientFlies() throws ReflectiveOperationException {
        // FLIES is read through reflection with access forced, because the test has no other way
        // in to the client's list of flies.
        Field flies = FlyEvents.class.getDeclaredField("FLIES");
        flies.setAccessible(true);
        return (List<FlyEvents.Fly>) flies.get(null);
    }

    static FlyEvents.Fly clientFly() throws ReflectiveOperationException {
        // getFirst throws NoSuchElementException on an empty list, which the death test relies on
        // to show the fly is gone.
        return clientFlies().getFirst();
    }

    static List<FlyData> serverFlies() {
        return player.getData(SpawnAttachments.FLIES).getFlies();
    }

    /** Releases the button over the fly, carrying the stack, and lets a tick pass; whether the click was the fly's. */
    static boolean click(int button, ItemStack carried) throws ReflectiveOperationException {
        // The carried stack is set on the client menu and, as a copy, on the server player's menu,
        // so the two sides never hold the same stack object. The assertions read the server side
        // afterwards.
        mc.player.inventoryMenu.setCarried(carried);
        player.containerMenu.setCarried(carried.copy());
        FlyEvents.Fly fly = clientFly();
        // The release is posted at the fly's own x and y, so it lands on the fly.
        boolean taken = NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(screen, fly.x, fly.y, button)).isCanceled();
        launcher.tick(1);
        return taken;
    }

    @Test
    void aLeftClickSwatsAndATemptingItemHeals() throws ReflectiveOperationException {
        // A fresh fly starts here at health 3. An empty-hand left click swats it to 2, and a right
        // click with two rotten flesh heals it to 3 and uses one, leaving 1 carried.
        assertTrue(click(0, ItemStack.EMPTY));
        assertEquals(2, serverFlies().getFirst().health);
        assertTrue(click(1, new ItemStack(Items.ROTTEN_FLESH, 2)));
        assertEquals(3, serverFlies().getFirst().health);
        assertEquals(1, player.containerMenu.getCarried().getCount());
    }

    /** Swatted to death, it falls on the screen as it is drawn, then the server drops it and so does the screen. */
    @Test
    void aFlySwattedToDeathFallsThenLeavesBothSides() throws ReflectiveOperationException {
        // Three swats take the fly from 3 to 0. The 45 drawn frames give the fall time to run
        // before the list is checked.
        for (int i = 0; i < 3; i++) click(0, ItemStack.EMPTY);
        for (int frame = 0; frame < 45; frame++) NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics(), 0, 0, 1.0F));
        // Drawn dead, it leaves the screen's list at once, so it is reported and splattered once.
        assertTrue(clientFlies().isEmpty());
        // The tick after lets the server drop its copy as well; with the client list empty,
        // clientFly now throws.
        launcher.tick(1);
        assertTrue(serverFlies().isEmpty());
        assertThrows(NoSuchElementException.class, FlyScreenTest::clientFly);
    }

    @Test
    void fliesFollowingATemptingItemEachKeepTheirOwnPlaceByIt() throws ReflectiveOperationException {
        // Adding two more makes three. Posting Opening for the same screen and ticking twice
        // brings all three flies to the client.
        launcher.server.getCommands().performPrefixedCommand(launcher.server.createCommandSourceStack(), "spawnfly add Dev 2");
        NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(null, screen));
        launcher.tick(2);
        // With rotten flesh carried on the client, one drawn frame sets each fly's target, and the
        // three targets must not all be the same.
        mc.player.inventoryMenu.setCarried(new ItemStack(Items.ROTTEN_FLESH));
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics(), 0, 0, 1.0F));
        List<FlyEvents.Fly> following = clientFlies();
        assertEquals(3, following.size());
        assertTrue(following.stream().map(f -> List.of(f.targetX, f.targetY)).distinct().count() > 1, "each around the mouse by its own seed");
    }

    @Test
    void aNameTagNamesTheFlyAndIsUsedUp() throws ReflectiveOperationException {
        // A name tag carrying a custom name passes that name to the server fly and is used up,
        // leaving the server's carried slot empty.
        ItemStack tag = new ItemStack(Items.NAME_TAG);
        tag.set(DataComponents.CUSTOM_NAME, Component.literal("Buzz"));
        assertTrue(click(1, tag));
        assertEquals("Buzz", serverFlies().getFirst().customName.getString());
        assertTrue(player.containerMenu.getCarried().isEmpty());
    }

    @Test
    void aBottleCatchesTheFly() throws ReflectiveOperationException {
        // A glass bottle catches the fly: the server's list empties, and the carried item becomes
        // a fly bottle whose custom data lists one fly under Flies.
        assertTrue(click(1, new ItemStack(Items.GLASS_BOTTLE)));
        assertTrue(serverFlies().isEmpty());
        ItemStack bottle = player.containerMenu.getCarried();
        assertTrue(bottle.is(SpawnItems.FLY_BOTTLE.get()));
        assertEquals(1, bottle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getList("Flies", Tag.TAG_COMPOUND).size());
    }
}
