// Stand-in for Jade's provider base: its id, its place among the providers, and whether it can be turned off.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
    default int getDefaultPriority() { return 0; }
    default boolean isRequired() { return false; }
}
