/*
 * Builds both creative tabs from SpawnItems.ITEMS each time a tab's contents are generated, so the
 * config flags are read then rather than at registration. Spawn eggs are told apart only by their
 * registry path ending in _spawn_egg.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.Spawn;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's own creative tabs: all of its items (creative_tab), and its spawn eggs on a tab of
 * their own when spawn_egg_tab is on. A tab the config leaves empty is not shown.
 */
public class SpawnCreativeModeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "spawn");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SPAWN = CREATIVE_MODE_TABS.register("spawn", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.spawn"))
            .icon(() -> new ItemStack(SpawnItems.SEA_URCHIN.get()))
            .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
            .displayItems((parameters, output) -> {
                // With creative_tab off, this tab gets no items at all and so is not shown.
                if (!Spawn.COMMON_CONFIG.creativeTab.get()) return;
                for (DeferredHolder<Item, ? extends Item> item : SpawnItems.ITEMS.getEntries()) {
                    // Spawn eggs are left out only when spawn_egg_tab is on. With it off, they
                    // stay in this tab. With both flags on, an item whose path ends in _spawn_egg
                    // goes only to SPAWN_EGGS.
                    if (!Spawn.COMMON_CONFIG.spawnEggTab.get() || !isSpawnEgg(item)) output.accept(item.get());
                }
            }).build());

    /**
     * withTabsBefore(SPAWN.getKey()) places this tab after the main tab in the creative menu.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SPAWN_EGGS = CREATIVE_MODE_TABS.register("spawn_eggs", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.spawn.spawn_eggs"))
            .icon(() -> new ItemStack(SpawnItems.HAMSTER_SPAWN_EGG.get()))
            .withTabsBefore(SPAWN.getKey())
            .displayItems((parameters, output) -> {
                // This tab lists eggs only when spawn_egg_tab is on, so each egg appears in
                // exactly one of the two tabs.
                if (!Spawn.COMMON_CONFIG.spawnEggTab.get()) return;
                for (DeferredHolder<Item, ? extends Item> item : SpawnItems.ITEMS.getEntries()) {
                    if (isSpawnEgg(item)) output.accept(item.get());
                }
            }).build());

    /**
     * Matches on the registry path suffix alone, so any item registered with a name ending in
     * _spawn_egg counts, whatever its class.
     */
    private static boolean isSpawnEgg(DeferredHolder<Item, ? extends Item> item) {
        return item.getId().getPath().endsWith("_spawn_egg");
    }
}
