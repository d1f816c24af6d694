// Stand-in for Jade's IElementHelper: makes tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IElementHelper {
    /**
     * Each call returns a new helper, unlike Jade, which hands out one shared instance.
     */
    static IElementHelper get() { return new IElementHelper() {}; }

    default IElement text(Component text) { return new IElement(text, null); }
    default IElement item(ItemStack stack) { return new IElement(null, stack); }
}
