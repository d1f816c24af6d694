package com.zenrivo.spawn.registry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class SpawnEntityModelLayers {
    public static final ModelLayerLocation FLY = create("fly");

    private static ModelLayerLocation create(String name) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("spawn", name), "main");
    }
}
