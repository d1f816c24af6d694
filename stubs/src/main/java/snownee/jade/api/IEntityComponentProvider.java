// Stand-in for Jade's IEntityComponentProvider: adds to the tooltip, or gives the icon, of an entity looked at.
package snownee.jade.api;

import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

public interface IEntityComponentProvider extends IJadeProvider {
    default void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {}

    /** The icon to show; the one so far unless the provider has its own. */
    default IElement getIcon(EntityAccessor accessor, IPluginConfig config, IElement currentIcon) { return currentIcon; }
}
