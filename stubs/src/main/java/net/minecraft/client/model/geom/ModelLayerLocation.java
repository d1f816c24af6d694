// Stand-in for the client's ModelLayerLocation: the id of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation getModel, String getLayer) {
    @Override public String toString() { return getModel + "#" + getLayer; }
}
