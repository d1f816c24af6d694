package com.zenrivo.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.client.ClientProxy;
import com.zenrivo.spawn.registry.SpawnDataComponentTypes;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnWoodType;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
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
        assertInstanceOf(ClientProxy.class, Spawn.PROXY);
        ItemStack net = new ItemStack(SpawnItems.CASTING_NET.get());
        ItemProperties.ItemPropertyFunction full = ItemProperties.getProperty(net, ResourceLocation.parse("full"));
        assertEquals(0.0F, full.call(net, null, null, 0));
        CompoundTag caught = new CompoundTag();
        caught.put("CapturedMobs", new ListTag());
        net.set(SpawnDataComponentTypes.CAUGHT_ENTITIES.get(), CustomData.of(caught));
        assertEquals(1.0F, full.call(net, null, null, 0));

        assertTrue(Sheets.SIGN_MATERIALS.containsKey(SpawnWoodType.ROTTEN));
        assertTrue(Sheets.SIGN_MATERIALS.containsKey(SpawnWoodType.DATE));
    }

    @Test
    void theConfigScreenFactoryIsRegistered() {
        IConfigScreenFactory factory = launcher.mods.get(0).getExtensionPoint(IConfigScreenFactory.class);
        assertInstanceOf(ConfigurationScreen.class, factory.createScreen(launcher.mods.get(0), null));
    }
}
