package com.zenrivo.spawn.client.renderer.entity;

import com.zenrivo.spawn.client.model.AntModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.Ant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The ant, on the adult or the baby mesh and texture by its age.
 */
public class AntRenderer extends AgedMobRenderer<Ant, AntModel<Ant>> {
    /**
     * Bakes the ANT and ANT_BABY layers into two separate models, so an adult and a baby never
     * share posed parts.
     */
    public AntRenderer(EntityRendererProvider.Context context) {
        // The shadow radius of 0.3 blocks serves both ages. The textures come in the parent's
        // order, adult first and baby second.
        super(context, new AntModel<>(context.bakeLayer(SpawnEntityModelLayers.ANT)), new AntModel<>(context.bakeLayer(SpawnEntityModelLayers.ANT_BABY)), 0.3F,
                ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/ant/ant.png"), ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/ant/ant_baby.png"));
    }
}
