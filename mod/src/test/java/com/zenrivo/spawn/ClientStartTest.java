/*
 * Tests that run once the client has started. They cover the proxy, the casting net's model
 * predicate, sign materials for the mod's wood types, the iguana perching message, and the config
 * screen factory.
 */
package com.zenrivo.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.client.ClientProxy;
import com.zenrivo.spawn.registry.SpawnDataComponentTypes;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnWoodType;
import com.zenrivo.spawn.server.entity.mob.MarineIguana;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

/**
 * The client start: the client proxy, client setup and the config screen.
 */
class ClientStartTest extends StartedClient {
    @Test
    void clientSetupRegistersModelPredicatesAndWoodTypes() {
        // The client start must have installed the client proxy.
        assertInstanceOf(ClientProxy.class, Spawn.PROXY);
        ItemStack net = new ItemStack(SpawnItems.CASTING_NET.get());
        ItemProperties.ItemPropertyFunction full = ItemProperties.getProperty(net, ResourceLocation.parse("full"));
        // A fresh net has no caught-entities component, so the "full" predicate reads 0.
        assertEquals(0.0F, full.call(net, null, null, 0));
        CompoundTag caught = new CompoundTag();
        caught.put("CapturedMobs", new ListTag());
        // Any CAUGHT_ENTITIES value, even one holding an empty CapturedMobs list, switches the
        // predicate to 1.
        net.set(SpawnDataComponentTypes.CAUGHT_ENTITIES.get(), CustomData.of(caught));
        assertEquals(1.0F, full.call(net, null, null, 0));

        // Sign materials exist only once client setup has registered each wood type with Sheets.
        assertTrue(Sheets.SIGN_MATERIALS.containsKey(SpawnWoodType.ROTTEN));
        assertTrue(Sheets.SIGN_MATERIALS.containsKey(SpawnWoodType.DATE));
    }

    @Test
    void thePerchedIguanasMessageNamesTheClientsSneakKey() {
        MarineIguana iguana = SpawnEntityType.MARINE_IGUANA.get().create(level);
        level.addFreshEntity(iguana);
        iguana.setTrustedPlayerUUID(mc.player.getUUID());
        assertTrue(iguana.interact(mc.player, InteractionHand.MAIN_HAND).consumesAction());
        // The newest overlay message is the one shown by this interaction. Its first argument must
        // carry the sneak key's translation key, which is left shift by default.
        MutableComponent shown = (MutableComponent) mc.gui.overlayMessages.getLast();
        assertEquals("spawn.mob_perching.onboard", shown.getKey());
        assertEquals("key.keyboard.left.shift", ((MutableComponent) shown.getArgs()[0]).getKey());
        // Discarded so later tests in the same world do not meet this iguana.
        iguana.discard();
    }

    @Test
    void theConfigScreenFactoryIsRegistered() {
        // The first loaded mod is taken as this one. A null parent screen is passed because the
        // screen is only built here, never shown.
        IConfigScreenFactory factory = launcher.mods.get(0).getExtensionPoint(IConfigScreenFactory.class);
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(launcher.mods.get(0), null));
    }
}
