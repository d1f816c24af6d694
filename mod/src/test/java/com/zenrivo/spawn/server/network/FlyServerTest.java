/*
 * Checks the mod's fly pets on a running dedicated server, from the server's side. It covers the
 * spawnfly command, the catch, release, update, sync and carried-item payloads as a client would
 * send them, flies surviving a player save and load, and the particles and sounds a fly carrier
 * receives. Flies are read through the FLIES attachment and the packets sent back through sent.
 * Each payload is checked only after launcher.tick(1), once the server has handled it.
 */
package com.zenrivo.spawn.server.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.StartedServer;
import com.zenrivo.spawn.client.particles.options.OrbitingFlyParticleOptions;
import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.SpawnServerConfig;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

/**
 * Fly pets on the dedicated server: the /spawnfly command, the fly payloads and the ambience.
 */
class FlyServerTest extends StartedServer {
    /**
     * Returns the list held in the player's FLIES attachment; tests add flies to it and expect the
     * player to own them.
     */
    static List<FlyData> flies(ServerPlayer player) {
        return player.getData(SpawnAttachments.FLIES).getFlies();
    }

    @Test
    void spawnflyCommandEditsAndReportsTheTargetsFlies() {
        ServerPlayer steve = join("Steve");
        List<String> feedback = new ArrayList<>();
        // A level-4 source with no entity, so each command names its target; every message it
        // receives is collected in feedback.
        CommandSourceStack console = new CommandSourceStack(c -> feedback.add(c.getString()), Vec3.ZERO, launcher.server.overworld(), 4, launcher.server, null);
        var commands = launcher.server.getCommands();

        commands.performPrefixedCommand(console, "spawnfly add Steve 3");
        assertEquals(3, flies(steve).size());
        // The last FlySyncPacket Steve was sent must already carry all 3 flies.
        assertEquals(3, sent(steve, FlySyncPacket.class).getLast().getFlies().size());
        commands.performPrefixedCommand(console, "spawnfly remove Steve 2");
        commands.performPrefixedCommand(console, "spawnfly list Steve");
        // 3 minus 2 leaves 1; the list command between them only reports that count.
        assertEquals(1, flies(steve).size());
        commands.performPrefixedCommand(console, "spawnfly clear Steve");
        assertEquals(0, flies(steve).size());
        assertEquals(List.of("Added 3 flies to Steve", "Removed 2 flies from Steve", "Steve has 1 flies", "Removed all flies from Steve"), feedback);

        // A player adds to itself by count alone; counts outside 1 to 1000 and non-operators are refused.
        launcher.server.getPlayerList().op(steve.getGameProfile());
        // performPrefixedCommand accepts the leading slash; Steve, now an operator, adds 5 to
        // himself, starting from 0 after the clear.
        commands.performPrefixedCommand(steve.createCommandSourceStack(), "/spawnfly add 5");
        commands.performPrefixedCommand(console, "spawnfly add Steve 1001");
        commands.performPrefixedCommand(console, "spawnfly add Steve 0");
        assertEquals(5, flies(steve).size());
        ServerPlayer alex = join("Alex");
        commands.performPrefixedCommand(alex.createCommandSourceStack(), "spawnfly add 5");
        assertEquals(0, flies(alex).size());

        // Each target loses the count from its own flies.
        commands.performPrefixedCommand(console, "spawnfly add @a 2");
        // @a gives both players 2, making Steve 7 and Alex 2; removing 2 from each target brings
        // them to 5 and 0.
        commands.performPrefixedCommand(console, "spawnfly remove @a 2");
        assertEquals(List.of(5, 0), List.of(flies(steve).size(), flies(alex).size()));
    }

    /**
     * Builds a default fly bottle whose CUSTOM_DATA holds a Flies list with one fly's tag. It
     * serves both as the filled bottle a carried-item payload offers and as the stack expected in
     * the inventory.
     */
    static ItemStack flyBottle(FlyData fly) {
        ItemStack bottle = SpawnItems.FLY_BOTTLE.get().getDefaultInstance();
        ListTag list = new ListTag();
        list.add(fly.toTag());
        CustomData.update(DataComponents.CUSTOM_DATA, bottle, tag -> tag.put("Flies", list));
        return bottle;
    }

    /** Each payload changes only what the player holds: its own flies, bottles and carried stack. */
    @Test
    void flyPayloadsCatchReleaseUpdateAndCarry() {
        ServerPlayer player = join("Catcher");
        FlyData caught = new FlyData(), other = new FlyData();
        // The list holds copies rebuilt from the tags, so the payloads must match flies by tag
        // contents, not by object.
        flies(player).addAll(List.of(FlyData.fromTag(caught.toTag()), FlyData.fromTag(other.toTag())));
        NetworkRegistry.sendToServer(player, new CatchFlyPacket(caught.toTag()));
        launcher.tick(1);
        assertTrue(player.getInventory().items.getFirst().isEmpty(), "only a creative player catches by payload");
        player.setGameMode(GameType.CREATIVE);
        NetworkRegistry.sendToServer(player, new CatchFlyPacket(caught.toTag()));
        NetworkRegistry.sendToServer(player, new CatchFlyPacket(caught.toTag()));
        NetworkRegistry.sendToServer(player, new CatchFlyPacket(new FlyData().toTag()));
        // Of these four catches only 2 reach the bottle: the repeat of caught and the fly the
        // player never owned are dropped, and both owned flies leave the list.
        NetworkRegistry.sendToServer(player, new CatchFlyPacket(other.toTag()));
        launcher.tick(1);
        ItemStack bottle = player.getInventory().items.getFirst();
        assertTrue(bottle.is(SpawnItems.FLY_BOTTLE.get()));
        assertEquals(2, bottle.get(DataComponents.CUSTOM_DATA).copyTag().getList("Flies", Tag.TAG_COMPOUND).size());
        assertEquals(0, flies(player).size());

        // A released fly comes out of the bottle that holds it; one no bottle holds is not added.
        NetworkRegistry.sendToServer(player, new ReleaseFlyPacket(caught.toTag()));
        // After these four payloads the player has exactly the 2 released flies, so neither sync
        // request adds one, not even for a fly never owned.
        NetworkRegistry.sendToServer(player, new RequestFlySyncPacket(new FlyData().toTag()));
        NetworkRegistry.sendToServer(player, new RequestFlySyncPacket(other.toTag()));
        NetworkRegistry.sendToServer(player, new ReleaseFlyPacket(other.toTag()));
        launcher.tick(1);
        assertEquals(2, flies(player).size());
        // bottle was read from slot 0 before the releases, so its empty list shows the releases
        // must edit that same stack in place.
        assertTrue(bottle.get(DataComponents.CUSTOM_DATA).copyTag().getList("Flies", Tag.TAG_COMPOUND).isEmpty());

        other.health = 1;
        NetworkRegistry.sendToServer(player, new UpdateFlyPacket(other.uuid, other.toTag()));
        caught.dead = true;
        // The dead flag removes caught, leaving other with health 1 and a sync that carries that
        // one fly.
        NetworkRegistry.sendToServer(player, new UpdateFlyPacket(caught.uuid, caught.toTag()));
        launcher.tick(1);
        assertEquals(1, flies(player).size());
        assertEquals(1, flies(player).getFirst().health);
        assertEquals(1, sent(player, FlySyncPacket.class).getLast().getFlies().size());

        // In survival the carried stack loses one item, or one bottle of it is filled with one of the player's flies; nothing else.
        player.setGameMode(GameType.SURVIVAL);
        player.containerMenu.setCarried(new ItemStack(Items.NAME_TAG, 2));
        // From 2 carried name tags, asking for 1 is granted and asking for 64 is refused, which
        // leaves exactly 1.
        NetworkRegistry.sendToServer(player, new ModifyCarriedItemPacket(new ItemStack(Items.NAME_TAG), null));
        NetworkRegistry.sendToServer(player, new ModifyCarriedItemPacket(new ItemStack(Items.NAME_TAG, 64), null));
        launcher.tick(1);
        assertTrue(ItemStack.matches(new ItemStack(Items.NAME_TAG), player.containerMenu.getCarried()));
        player.containerMenu.setCarried(new ItemStack(Items.GLASS_BOTTLE, 3));
        // From 3 glass bottles, this request drops one and fills a bottle with other; slot 0 still
        // holds the emptied fly bottle, so the filled one lands in slot 1.
        NetworkRegistry.sendToServer(player, new ModifyCarriedItemPacket(new ItemStack(Items.GLASS_BOTTLE, 2), flyBottle(other)));
        // other is no longer the player's, so this fill is refused, and so is the next, which uses
        // a fly never owned; 2 bottles stay carried.
        NetworkRegistry.sendToServer(player, new ModifyCarriedItemPacket(new ItemStack(Items.GLASS_BOTTLE, 1), flyBottle(other)));
        NetworkRegistry.sendToServer(player, new ModifyCarriedItemPacket(new ItemStack(Items.GLASS_BOTTLE, 1), flyBottle(new FlyData())));
        launcher.tick(1);
        assertEquals(2, player.containerMenu.getCarried().getCount());
        assertTrue(ItemStack.matches(flyBottle(other), player.getInventory().items.get(1)));
        assertEquals(0, flies(player).size());
    }

    @Test
    void fliesSurviveSaveAndLoad() {
        ServerPlayer player = join("Keeper");
        FlyData named = new FlyData();
        named.customName = Component.literal("Buzz");
        flies(player).add(named);
        CompoundTag saved = player.saveWithoutId(new CompoundTag());

        // The new player is never added to the world, so only the attachment's round trip through
        // player NBT is checked.
        ServerPlayer loaded = new ServerPlayer(launcher.server, launcher.server.overworld(), player.getGameProfile());
        loaded.load(saved);
        FlyCapabilityProvider flies = loaded.getData(SpawnAttachments.FLIES);
        assertEquals(named.uuid, flies.getFlies().getFirst().uuid);
        assertEquals("Buzz", flies.getFlies().getFirst().customName.getString());
    }

    @Test
    void carriersGiveOffOrbitingFliesAndBuzz() {
        ServerPlayer carrier = join("Carrier");
        for (int i = 0; i < 1000; i++) flies(carrier).add(new FlyData());
        launcher.tick(500);
        assertTrue(sent(carrier, ClientboundLevelParticlesPacket.class).stream().anyMatch(p -> p.particle() instanceof OrbitingFlyParticleOptions o && o.entityId() == carrier.getId()));
        assertTrue(sent(carrier, ClientboundSoundPacket.class).stream().anyMatch(p -> p.sound() == SpawnSoundEvents.FLY_BUZZ.get()));

        // In batch mode the flies only show together, every hundred ticks.
        Spawn.COMMON_CONFIG.flyParticleMode.set(SpawnServerConfig.FlyParticleMode.BATCH);
        List<Integer> perTick = new ArrayList<>();
        // Counts every orbiting-fly particle sent to the carrier so far; the change over one tick
        // gives that tick's new packets.
        java.util.function.IntSupplier carried = () -> (int) sent(carrier, ClientboundLevelParticlesPacket.class).stream().filter(p -> p.particle() instanceof OrbitingFlyParticleOptions o && o.entityId() == carrier.getId()).count();
        for (int i = 0; i < 100; i++) {
            int before = carried.getAsInt();
            launcher.tick(1);
            perTick.add(carried.getAsInt() - before);
        }
        // Reset before the asserts, so a failure leaves no batch mode in the static config for
        // later tests.
        Spawn.COMMON_CONFIG.flyParticleMode.set(SpawnServerConfig.FlyParticleMode.INDIVIDUAL);
        // Exactly one of the 100 ticks sends particles and 99 send none; that single burst must
        // hold more than 30 packets.
        assertEquals(99, perTick.stream().filter(n -> n == 0).count());
        assertTrue(perTick.stream().mapToInt(Integer::intValue).sum() > 30);
    }
}
