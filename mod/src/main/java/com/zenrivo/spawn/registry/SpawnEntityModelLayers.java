/*
 * Names the model layer locations that the client models and renderers use, each built as
 * spawn:<name> with the "main" layer. The same location has to be used both where a layer
 * definition is registered and where it is baked.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class SpawnEntityModelLayers {
    /**
     * create runs during static initialization and touches no registry, so these locations are
     * ordinary values usable at any time, unlike the deferred holders in the other classes.
     */
    public static final ModelLayerLocation FLY = create("fly");

    // client: the layers the fish, seahorse, sea star and moray renderers name
    public static final ModelLayerLocation BARRACUDA = create("barracuda");
    public static final ModelLayerLocation BLENNY = create("blenny");
    public static final ModelLayerLocation BLUEFISH = create("bluefish");
    public static final ModelLayerLocation HERRING = create("herring");
    public static final ModelLayerLocation PILOT_FISH = create("pilot_fish");
    public static final ModelLayerLocation SEAHORSE_STOUT = create("seahorse_stout");
    public static final ModelLayerLocation SEAHORSE_TINY = create("seahorse_tiny");
    public static final ModelLayerLocation SEAHORSE_LANKY = create("seahorse_lanky");
    public static final ModelLayerLocation SEAHORSE_BONKY = create("seahorse_bonky");
    public static final ModelLayerLocation SEA_STAR = create("sea_star");
    public static final ModelLayerLocation MORAY_EEL = create("moray_eel");

    // client: the layers of the seal, firekeeper and ant models
    public static final ModelLayerLocation SEAL = create("seal");
    public static final ModelLayerLocation SEAL_BABY = create("seal_baby");
    public static final ModelLayerLocation FIREKEEPER = create("firekeeper");
    public static final ModelLayerLocation ANT = create("ant");
    public static final ModelLayerLocation ANT_BABY = create("ant_baby");

    private static ModelLayerLocation create(String name) {
        // Every entry uses the single layer name "main", so entries differ only by path; two
        // fields given the same path would name one layer.
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("spawn", name), "main");
    }
}
