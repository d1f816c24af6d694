/*
 * Renders the seal by passing the shared aged-mob renderer two models, each baked from its own
 * layer, a 0.6F value and two textures in the spawn namespace.
 */
package com.zenrivo.spawn.client.renderer.entity.mammal;

import com.zenrivo.spawn.client.model.entity.mammal.SealModel;
import com.zenrivo.spawn.client.renderer.entity.AgedMobRenderer;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.Seal;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * The seal, on the adult or the baby model and texture by its age.
 */
public class SealRenderer extends AgedMobRenderer<Seal, SealModel<Seal>> {
    public SealRenderer(EntityRendererProvider.Context context) {
        // Within each pair the adult entry comes before the baby one, for models and for textures
        // alike. Keep the pairs lined up so each model gets the texture made for it.
        super(context, new SealModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAL)), new SealModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAL_BABY)), 0.6F,
                ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/seal/seal.png"), ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/seal/seal_baby.png"));
    }
}
