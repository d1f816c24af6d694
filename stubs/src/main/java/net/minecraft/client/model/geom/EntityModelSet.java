// Stand-in for the client's EntityModelSet: the baked layers, from the layer definitions registered
// by the mod.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<ModelPart>> roots = new HashMap<>();

    public void register(ModelLayerLocation location, Supplier<ModelPart> root) { roots.put(location, root); }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<ModelPart> root = roots.get(location);
        if (root == null) throw new IllegalArgumentException("No model for layer " + location);
        return root.get();
    }
}
