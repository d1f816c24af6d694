// Stand-in for Minecraft's PreparableReloadListener: something reloaded from the packs. The
// stand-in runs the preparation and the apply step one after the other.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);

    default String getName() { return getClass().getSimpleName(); }
}
