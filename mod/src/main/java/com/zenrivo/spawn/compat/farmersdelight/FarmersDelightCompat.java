package com.zenrivo.spawn.compat.farmersdelight;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Farmer's Delight compat, called only when that mod is loaded, so this class may name its
 * content.
 */
public class FarmersDelightCompat {
    /**
     * With Farmer's Delight the vanilla soups comfort whoever eats them; their tooltips say so, in
     * the blue of a beneficial effect.
     */
    public static void addEffectTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.is(Items.MUSHROOM_STEW) || stack.is(Items.BEETROOT_SOUP) || stack.is(Items.RABBIT_STEW)) {
            event.getToolTip().add(Component.translatable("effect.farmersdelight.comfort").withStyle(ChatFormatting.BLUE));
        }
    }
}
