// Stand-in for Jade's IElement: one thing shown in a tooltip, a text or an item.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record IElement(Component text, ItemStack item) {
}
