// Stand-in for Jade's ITooltip: the lines of the tooltip being built.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void clear();
    void add(IElement element);
    default void add(Component text) { add(getElementHelper().text(text)); }
    default IElementHelper getElementHelper() { return IElementHelper.get(); }
}
