// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: posted to the mods as a creative tab
// fills, with the tab's entries so far; a listener adds its items, or places them beside others
// (an anchor that is not in the tab is an IllegalArgumentException).
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final List<ItemStack> entries;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> entries) {
        this.tab = tab;
        this.tabKey = tabKey;
        this.parameters = parameters;
        this.entries = entries;
    }

    public CreativeModeTab getTab() { return tab; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    public CreativeModeTab.ItemDisplayParameters getParameters() { return parameters; }

    @Override public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.add(stack); }
    public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.add(indexOf(existing) + 1, stack); }
    public void insertBefore(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) { entries.add(indexOf(existing), stack); }

    private int indexOf(ItemStack stack) {
        for (int i = 0; i < entries.size(); i++) if (ItemStack.isSameItemSameComponents(entries.get(i), stack)) return i;
        throw new IllegalArgumentException("Itemstack " + stack + " does not exist in tab's list");
    }
}
